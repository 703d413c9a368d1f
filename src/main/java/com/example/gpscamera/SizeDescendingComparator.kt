/*
 * Sorts camera sizes by pixel area, largest first; equal areas compare as equal.
 */
package com.example.gpscamera

import android.util.Size

import java.util.Comparator

class SizeDescendingComparator: Comparator<Size> {
    override fun compare(lhs: Size, rhs: Size): Int {
        // Larger areas come first
        return compareValues(rhs.width * rhs.height, lhs.width * lhs.height)
    }
}
