/*
 * Holds a fixed array of three sizes, 6, 11 and 16, set at initialization.
 */
package app.util

import java.math.BigInteger

object SampleSizes {
    val sizes: Array<Int>

    init {
        val x32 = BigInteger.valueOf(1000000000000000000L)
        val y = BigInteger("1000")
        val q = x32.multiply(y)

        sizes = arrayOf(6, 11, 16)
    }
}
