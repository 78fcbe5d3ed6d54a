/*
 * Declares a three-argument function type extending BaseFunction; lambdas convert to it.
 */
package app.function

import version.util.BaseFunction

fun interface Function3<P1, P2, P3, R> : BaseFunction<R> {

    fun invoke(arg1: P1, arg2: P2, arg3: P3): R
}
