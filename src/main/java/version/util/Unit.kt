package version.util

/**
 * The type with only one value: the Unit object.
 */
public object Unit {
    /**
     * Prints the same text as the standard kotlin.Unit, though this object is separate.
     */
    override fun toString(): String = "kotlin.Unit"
}
