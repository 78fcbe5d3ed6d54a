/*
 * Declares a six-argument function type extending BaseFunction; lambdas convert to it.
 */
package app.function

import version.util.BaseFunction

fun interface SenaryFunction<P1, P2, P3, P4, P5, P6, R> : BaseFunction<R> {
    fun invoke(arg1: P1, arg2: P2, arg3: P3, arg4: P4, arg5: P5, arg6: P6): R
}
