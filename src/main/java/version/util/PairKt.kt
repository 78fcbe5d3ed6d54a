package version.util

/**
 * Creates a [Pair] of this value and [that].
 */
public inline infix fun <A, B> A.to(that: B): Pair<A, B> = Pair(this, that)
