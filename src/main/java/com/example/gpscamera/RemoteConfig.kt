/*
 * Wraps Firebase Remote Config for the app. setFirebaseRemoteConfig initializes Firebase, installs
 * the XML defaults and schedules a fetch, and fetchFirebaseRemoteConfig activates the fetched
 * values. Until that activation succeeds, the getters return the XML defaults or values activated
 * earlier. The getters read single keys from the shared instance, calling
 * FirebaseApp.initializeApp first when they have a context, and fall back to a fixed value or null
 * when the read throws. One getter writes to the AppThemePrefrences.appConfig map and another
 * reads from it before asking Remote Config.
 */
package com.example.gpscamera

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.text.TextUtils
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import com.ixrovel.themelibrary.AppUpdateData

object RemoteConfig {
    @JvmStatic
    fun setFirebaseRemoteConfig(context: Context?) {
        if (context == null)
            return
        FirebaseApp.initializeApp(context!!)
        val mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        // An empty builder keeps the library's default fetch settings.
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .build()
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings)
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_default)
        // Fetch a second later so the defaults are in place first
        Handler().postDelayed({ (fetchFirebaseRemoteConfig()) }, 1000)
    }

    fun fetchFirebaseRemoteConfig() {
        var mFirebaseRemoteConfig: FirebaseRemoteConfig? = FirebaseRemoteConfig.getInstance()
        // In seconds: 2 * 60 * 60 = 7200, so a fetch within two hours of the last successful one
        // is served from the cache instead of the server.
        val cacheExpiration: Long = 2 * 60 * 60

        mFirebaseRemoteConfig!!.fetch(cacheExpiration)
            .addOnSuccessListener {
                // Activation is the step that makes the fetched values visible to the getters
                // below.
                mFirebaseRemoteConfig!!.activate()
            }
            .addOnFailureListener { exception -> exception.toString() }
    }


    private const val FORCE_UPDATE = "force_update"
    fun getForceUpdate(context: Context): Boolean {
        return try {
            val mFirebaseRemoteConfig: FirebaseRemoteConfig?
            FirebaseApp.initializeApp(context.applicationContext)
            mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
            // Returns false when the key has neither a fetched value nor an XML default, the same
            // result as the catch.
            mFirebaseRemoteConfig.getBoolean(FORCE_UPDATE)
        } catch (e: Exception) {
            false
        }
    }

    fun getUpdateTime(context: Context?): Long {
        // Returned unchanged when context is null or the read throws.
        var updateTime= 24L
        context?.let {
            try {
                FirebaseApp.initializeApp(it)
                var mFirebaseRemoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

                // Firebase returns 0 for a key that has no remote value and no default, so the
                // result is 0 rather than 24 in that case.
                updateTime = mFirebaseRemoteConfig.getLong(UPDATE_TIME_RC_KEY)


            } catch (e: Exception) {
                e.printStackTrace()
            }

    }
           return updateTime
    }

    private const val APP_OPEN_AD_ENABL_CONFIG_KEY_FOR_RESUME = "app_open_ads_enable_config_for_resume"


    @JvmStatic
    fun getAppOpenAdsEnableValueForResume(context: Context?): Boolean {
        var enable: Boolean = false
        context?.let {
            try {
                FirebaseApp.initializeApp(it)

                val mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
                val mData = mFirebaseRemoteConfig!!.getString(APP_OPEN_AD_ENABL_CONFIG_KEY_FOR_RESUME)
                // The comparison is case-sensitive: only the exact string "true" enables. "TRUE",
                // "1" or an empty value leave enable false and write nothing to appConfig.
                if (mData.equals("true", false)) {
                    enable = true
                    // Only the enabled case is recorded, and the ?. skips the write when appConfig
                    // is null.
                    AppThemePrefrences.appConfig?.put(APP_OPEN_AD_ENABL_CONFIG_KEY_FOR_RESUME,true)
                }
            } catch (e: Exception) {
            }
        }
        return enable
    }

    private const val google_map_api_key = "google_map_api_key"
    @JvmStatic
    fun getApiKeyid(context: Context?): String? {
        return try {

            // A cached entry takes precedence over Remote Config. A cached value that is not a
            // String yields null and does not fall back to Remote Config.
            if (AppThemePrefrences.appConfig?.containsKey(google_map_api_key) == true) {
                val mData = AppThemePrefrences.appConfig?.get(google_map_api_key)
                if (mData is String) {
                    mData
                } else {
                    null
                }
            } else {
                context?.let {
                    FirebaseApp.initializeApp(it)
                }
                val mFirebaseRemoteConfig: FirebaseRemoteConfig? = FirebaseRemoteConfig.getInstance()
                // Gives an empty string rather than null when the key has no value. The result is
                // not stored in appConfig.
                val mData = mFirebaseRemoteConfig!!.getString(google_map_api_key)
                mData
            }
        } catch (e: Exception) {
            null
        }
    }

    private const val UPDATE_TIME_RC_KEY="update_time_rc_key"

    fun notificationUserUnActive(context: Context): Int {
        FirebaseApp.initializeApp(context)
        return try {
            val mFirebaseRemoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
            val mData: String = mFirebaseRemoteConfig.getString("inactive_users_time")
            // Worked cases: "72" gives 72; "0" or "-5" gives 48; an empty or non-numeric value
            // throws NumberFormatException and also gives 48.
            val timeinterval = Integer.parseInt(mData)
            if (timeinterval > 0) timeinterval else 48
        } catch (e: java.lang.Exception) {
            48
        }
    }


    private const val UPDATE_SHEET_JSON = "update_sheet_json"

    /*Remote_config*/
    fun updateSheetJson(activity: Activity?): AppUpdateData? {
        try {
            activity?.let {
                FirebaseApp.initializeApp(it.applicationContext)
            }
            val mFirebaseRemoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
            val mData: String = mFirebaseRemoteConfig.getString(UPDATE_SHEET_JSON)
            // An empty string means the key has no value, so null is returned. Malformed JSON
            // makes Gson throw, and the catch also leads to null.
            if (!TextUtils.isEmpty(mData))
                return Gson()
                    .fromJson(mData, AppUpdateData::class.java)
        } catch (e: java.lang.Exception) {
        }
        return null

    }
}
