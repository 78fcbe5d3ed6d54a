package version.util

import app.suppress.ThrowableSuppressor

open class ThrowableHelper {

    companion object {
        /**
         * Attaches [exception] to [e] as a suppressed exception, unless both are the same instance.
         */
        @JvmStatic
        fun addSuppressed(e: Throwable, exception: Throwable) {
            // A throwable is never attached to itself; the same instance is silently skipped.
            if (e !== exception) {
                ThrowableSuppressor.instance.addSuppressedSafely(e, exception)
            }
        }
    }
}
