@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package version.util

/**
 * Creates an instance of the internal marker [Result.Failure] class.
 */
@PublishedApi
internal fun createFailure(exception: Throwable): Any =
    Result.Failure(exception)

/**
 * Throws the exception if the result is a failure.
 */
@PublishedApi
internal fun Result<*>.throwOnFailure() {
    // Success returns normally; a failure rethrows its stored exception unchanged.
    if (value is Result.Failure) throw (value as Result.Failure).exception
}
