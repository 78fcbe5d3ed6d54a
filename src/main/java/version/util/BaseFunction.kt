package version.util

/**
 * The common supertype of the app.function interfaces; R is the result type.
 */
interface BaseFunction<out R>
