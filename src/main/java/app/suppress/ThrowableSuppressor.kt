/*
 * Attaches a suppressed exception to a cause. It uses Throwable.addSuppressed when the SDK level
 * is KITKAT or higher or cannot be read, and defers to the base helper otherwise. A shared
 * instance is exposed through the companion object.
 */
package app.suppress

import android.os.Build

import util.exception.SuppressedErrorHelper

open class ThrowableSuppressor : SuppressedErrorHelper() {

    override fun addSuppressedSafely(cause: Throwable, exception: Throwable) {
        if (BuildVersion.sdkInt.isSdkAtLeast(Build.VERSION_CODES.KITKAT)) {
            cause.addSuppressed(exception)
        } else {
            super.addSuppressedSafely(cause, exception)
        }
    }

    // Android SDK level read via reflection; null when unavailable or not positive.
    private object BuildVersion {
        @JvmField
        val sdkInt : Int? = runCatching {
            Class.forName("android.os.Build\$VERSION").getField("SDK_INT")[null]  as? Int
            }.getOrNull()?.takeIf { it > 0 }
    }

    /**
     * A null level counts as high enough for any version, so null.isSdkAtLeast(19) is true and
     * addSuppressed is used.
     */
    private fun Int?.isSdkAtLeast(version:Int) = this == null || this >= version

    companion object {
        @JvmField
        val instance = ThrowableSuppressor()
    }

}
