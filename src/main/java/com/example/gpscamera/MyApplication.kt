package com.example.gpscamera

import android.app.Application
import t3.g_2
import unnamed.AppOpenManager

class MyApplication : Application() {

    override fun onCreate() {
        super.onCreate()

        // AppOpenManager is created only when the remote value is true. The instance itself is not
        // kept.
        if (RemoteConfig.getAppOpenAdsEnableValueForResume(this)) {
            AppOpenManager(this)
        }

        g_2.a().d(true)
    }
}
