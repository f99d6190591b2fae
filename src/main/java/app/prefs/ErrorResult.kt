/*
 * Wraps an outcome as one of three cases sharing data, errorCode and message; Success defaults to
 * code 0 and an empty message, and Exception defaults to code 99999 and null data.
 */
package app.prefs

sealed class Result<out T : Any> {
    abstract val data: T?
    abstract val errorCode: Int
    abstract val message: String

    data class Success<out T : Any>(
        override val data: T?,
        override val errorCode: Int = 0,
        override val message: String = ""
    ) : Result<T>()

    data class Error<out T : Any>(
        override val data: T?,
        override val message: String,
        override val errorCode: Int
    ) : Result<T>()

    data class Exception<out T : Any>(
        override val errorCode: Int = 99999,
        override val message: String,
        override val data: T? = null
    ) : Result<T>()
}
