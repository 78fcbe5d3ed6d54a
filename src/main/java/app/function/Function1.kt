/*
 * Declares a one-argument function type extending BaseFunction; lambdas convert to it.
 */
package app.function

import version.util.BaseFunction

fun interface Function1<P1, R> : BaseFunction<R> {

    fun invoke(arg1: P1): R
}
