/*
 * Writes drawer open and close breadcrumbs through the Crashlytics wrapper, from one lazily made
 * shared instance.
 */
package com.example.gpscamera

/**
 * Records when the navigation drawer is opened and closed, as breadcrumbs in the crash reports.
 */
class DrawerAnalytics private constructor() {

    fun open() {
        Crashlytics.log("drawer opened")
    }

    fun close() {
        Crashlytics.log("drawer closed")
    }

    companion object {
        val instance: DrawerAnalytics by lazy { DrawerAnalytics() }
    }
}
