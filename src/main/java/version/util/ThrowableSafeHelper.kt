/*
 * Forwards addSuppressed unchanged to ThrowableHelper, so the same-instance check there still
 * applies.
 */
package version.util

class ThrowableSafeHelper : ThrowableHelper() {

    companion object {
        @JvmStatic
        fun addSuppressed(e: Throwable, exception: Throwable) {
            ThrowableHelper.addSuppressed(e, exception)
        }
    }

}
