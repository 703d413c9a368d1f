package com.example.gpscamera

import java.util.Comparator

import n5.a_2

/**
 * Orders by c() times b(), largest first; equal products tie.
 */
class PhotoResolutionDescendingComparator: Comparator<a_2> {
    override fun compare(o1: a_2, o2: a_2): Int {
        // Larger resolutions come first
        return compareValues(o2.c() * o2.b(), o1.c() * o1.b())
    }
}
