/*
 * Declares an empty singleton object in this package with no members.
 */
package version.util

public object Anchor
