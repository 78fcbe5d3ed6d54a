/*
 * Bit and range helpers for the random classes; each range check throws IllegalArgumentException
 * unless until is greater than from.
 */
package app.random

/**
 * With bitCount 8 this returns bits ushr 24; the mask is all ones for positive bitCount and zero
 * for 0, so bitCount 0 yields 0.
 */
fun takeUpperBits(bits: Int, bitCount: Int): Int = (bits ushr (32 - bitCount)) and (-bitCount shr 31)

/**
 * floorLog2(8) and floorLog2(9) both give 3; 0 gives -1.
 */
fun floorLog2(value: Int) = 31 - Integer.numberOfLeadingZeros(value)

fun rangeErrorMessage(from: Any, until: Any): String = "Random range is empty: [$from, $until)."

fun checkRangeInt(from: Int, until: Int) {
    require(until > from) { rangeErrorMessage(from, until) }
}

fun checkRangeLong(from: Long, until: Long) {
    require(until > from) { rangeErrorMessage(from, until) }
}

fun checkRangeDouble(from: Double, until: Double) {
    require(until > from) { rangeErrorMessage(from, until) }
}
