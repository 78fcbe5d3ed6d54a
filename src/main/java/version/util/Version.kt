/*
 * Represents a major.minor.patch version whose three components are packed into one Int for
 * ordering, equality and hashing; components outside 0..255 make construction throw
 * IllegalArgumentException.
 */
package version.util

class Version(private val major: Int, private val minor: Int, private val patch: Int) : Comparable<Version> {

    private val code = encode(major, minor, patch)

    private fun encode(major: Int, minor: Int, patch: Int): Int {
        require(major in 0..MAX_COMPONENT_VALUE && minor in 0..MAX_COMPONENT_VALUE && patch in 0..MAX_COMPONENT_VALUE) {
            "Version components are out of range: $major.$minor.$patch"
        }
        // Each part gets eight bits, e.g. 1.6.21 encodes as 65536 + 1536 + 21 = 67093.
        return (major shl MAJOR_OFFSET) + (minor shl MINOR_OFFSET) + patch
    }

    /**
     * Subtraction cannot overflow because codes stay within 0..16777215.
     */
    override fun compareTo(other: Version): Int = code - other.code

    /**
     * Compares component by component on the raw fields, giving the same answer as comparing
     * codes.
     */
    fun isAtLeast(major: Int, minor: Int, patch: Int): Boolean {
        return this.major >  major ||
            this.major == major && (
                this.minor >  minor ||
                this.minor == minor && this.patch >= patch)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Version) return false

        return this.code == other.code
    }

    override fun hashCode(): Int = code

    override fun toString(): String = "$major.$minor.$patch"

    companion object {
        private const val MAX_COMPONENT_VALUE = 255
        private const val MAJOR_OFFSET = 16
        private const val MINOR_OFFSET = 8

        @JvmField
        val CURRENT = VersionFactory.current()
    }
}
