package com.example.gpscamera

/**
 * Builds a new list of filter icon drawable ids on each call; haze appears twice, at index 0 and
 * index 6.
 */
val imageResourceIds: () -> List<Int> = {
    listOf(
        R.drawable.haze,
        R.drawable.brightness,
        R.drawable.contrass,
        R.drawable.exposure,
        R.drawable.gama,
        R.drawable.greayscale,
        R.drawable.haze,
        R.drawable.invert,
        R.drawable.luminance,
        R.drawable.monochrome,
        R.drawable.rgb,
        R.drawable.sepia,
        R.drawable.tone,
        R.drawable.whitebalance
    )
}
