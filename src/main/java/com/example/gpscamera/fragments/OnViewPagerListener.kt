/*
 * Callback telling the implementer to show (true) or hide (false) something.
 */
package com.example.gpscamera.fragments

interface OnViewPagerListener {
    fun onHideShow(show: Boolean)
}
