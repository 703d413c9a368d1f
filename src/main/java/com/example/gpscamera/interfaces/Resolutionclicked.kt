/*
 * Callback that passes the chosen resolution as an Int.
 */
package com.example.gpscamera.interfaces

interface Resolutionclicked {
    fun resolution(choose: Int)
}
