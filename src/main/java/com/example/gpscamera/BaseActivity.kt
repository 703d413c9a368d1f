package com.example.gpscamera

import androidx.appcompat.app.AppCompatActivity

/**
 * Common base of the app's secondary screens (gallery, settings, privacy).
 */
open class BaseActivity : AppCompatActivity()
