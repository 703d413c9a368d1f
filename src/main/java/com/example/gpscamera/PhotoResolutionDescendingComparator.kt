package com.example.gpscamera

import java.util.Comparator

import n5.Resolution

/**
 * Orders by width times height, largest first; equal products tie.
 */
class PhotoResolutionDescendingComparator: Comparator<Resolution> {
    override fun compare(o1: Resolution, o2: Resolution): Int {
        // Larger resolutions come first
        return compareValues(o2.width * o2.height, o1.width * o1.height)
    }
}
