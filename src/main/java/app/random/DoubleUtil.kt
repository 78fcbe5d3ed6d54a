/*
 * Scales (hi26 × 2^27 + low27) by 2^-53; hi26=1, low27=0 gives 2^-26.
 */
package app.random

fun composeDouble(hi26: Int, low27: Int): Double = ((hi26.toLong() shl 27) + low27) / (1L shl 53).toDouble()
