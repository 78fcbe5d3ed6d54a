/*
 * Supplies the fixed version 1.6.21 that Version.CURRENT is built from.
 */
package version.util

internal object VersionFactory {

    @JvmStatic
    fun current() = Version(1, 6, 21)

}
