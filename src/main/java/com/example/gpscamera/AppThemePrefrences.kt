/*
 * Shares values across the process and reads the installed version code.
 */
package com.example.gpscamera

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import java.util.concurrent.ConcurrentHashMap

/**
 * App-wide values kept for the life of the process: the last address ("adressdata"), the map
 * key and the remote switches. The map is written from IO coroutines and read on the main
 * thread, hence the concurrent map.
 */
object AppThemePrefrences {

    @JvmField
    var appConfig: MutableMap<String, Any>? = ConcurrentHashMap()

    fun getAppConfig(): MutableMap<String, Any>? {
        return appConfig
    }

    /**
     * The installed version code, or 0 when the package cannot be read.
     */
    fun getAppVersionCode(context: Context): Int {
        return try {
            val info = context.packageManager.getPackageInfo(context.packageName, 0)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // toInt keeps the low 32 bits of longVersionCode, which is the plain versionCode
                // part.
                info.longVersionCode.toInt()
            } else {
                @Suppress("DEPRECATION")
                info.versionCode
            }
        } catch (e: PackageManager.NameNotFoundException) {
            0
        }
    }
}
