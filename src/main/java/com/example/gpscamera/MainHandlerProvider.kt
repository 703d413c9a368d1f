package com.example.gpscamera

import android.os.Handler
import android.os.Looper

/**
 * Each call creates a new Handler on the main looper, so posted work runs on the UI thread.
 */
val mainHandlerProvider = { Handler(Looper.getMainLooper()) }
