/*
 * Names a colour with its hex code and an alpha value that can be changed later.
 */
package com.example.gpscamera.data

data class ColorItem(val name: String, val hexCode: String,var  alpha: Int)
