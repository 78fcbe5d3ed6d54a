/*
 * Adapts a subclass-supplied java.util.Random to kotlin.random.Random, so subclasses only provide
 * random. nextBits keeps the upper bitCount bits of one nextInt through takeUpperBits; the other
 * overrides delegate directly.
 */
package app.random

import kotlin.random.Random

abstract class RandomBase : Random() {

    abstract val random: java.util.Random

    override fun nextBits(bitCount: Int): Int = takeUpperBits(random.nextInt(), bitCount)

    override fun nextInt(): Int = random.nextInt()

    override fun nextInt(until: Int): Int = random.nextInt(until)

    override fun nextLong(): Long = random.nextLong()

    override fun nextBoolean(): Boolean = random.nextBoolean()

    override fun nextDouble(): Double = random.nextDouble()

    override fun nextFloat(): Float = random.nextFloat()

    /**
     * Fills the caller's array in place and returns that same array.
     */
    override fun nextBytes(array: ByteArray): ByteArray {
        random.nextBytes(array)
        return array
    }
}
