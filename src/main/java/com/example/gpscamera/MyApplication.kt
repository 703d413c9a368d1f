/*
 * At launch, creates an AppOpenManager only if a remote config flag allows it, then turns on
 * Crashlytics crash collection.
 */
package com.example.gpscamera

import android.app.Application
import com.google.firebase.crashlytics.FirebaseCrashlytics
import unnamed.AppOpenManager

class MyApplication : Application() {

    override fun onCreate() {
        super.onCreate()

        if (RemoteConfig.getAppOpenAdsEnableValueForResume(this)) {
            AppOpenManager(this)
        }

        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
    }
}
