/*
 * Pairs a Rect area with an integer weight.
 */
package com.example.gpscamera.data

import android.graphics.Rect

data class FocusAreaGps(val rect: Rect, val weight: Int)
