/*
 * Holds a camera output size and derives from it a platform Size and an aspect-ratio label, made
 * by dividing the long and short sides by their greatest common divisor, or given as a decimal
 * when either reduced term exceeds 21.
 */
package n5

import android.content.Context
import android.util.Size

/**
 * A camera output size, width x height in pixels.
 */
class Resolution(val width: Int, val height: Int) {

    /**
     * The ratio of the longer to the shorter side in lowest terms, e.g. 4000x3000 gives "4:3" and
     * 1920x1080 gives "16:9". A ratio that does not reduce to small numbers is given to two
     * decimals, e.g. "2.17:1".
     */
    fun getAspectRatio(context: Context): String {
        val longSide = maxOf(width, height)
        val shortSide = minOf(width, height)
        if (shortSide == 0) {
            return "0:0"
        }
        val divisor = gcd(longSide, shortSide)
        val first = longSide / divisor
        val second = shortSide / divisor
        // For example, 2560x1080 reduces by 40 to 64:27, and since 64 exceeds 21 the decimal form
        // 2.37:1 is returned.
        return if (first <= 21 && second <= 21) {
            "$first:$second"
        } else {
            String.format("%.2f:1", longSide.toFloat() / shortSide)
        }
    }

    fun toSize(): Size = Size(width, height)

    private fun gcd(a: Int, b: Int): Int = if (b == 0) a else gcd(b, a % b)
}
