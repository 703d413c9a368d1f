/*
 * Enum of three fragment identifiers: one, two and three.
 */
package com.example.gpscamera.enums

enum class FragmentType {
    FRAGMENT_ONE, FRAGMENT_TWO, FRAGMENT_THREE
}
