package app.prefs

import androidx.annotation.StringRes

/**
 * Every state may carry data, so Loading and Error can still show cached content.
 */
sealed class Resource<out T : Any> {
    abstract val data: T?

    data class Success<out T : Any>(
        override val data: T?,
        val message: String = "",
        @StringRes val stringRes: Int = 0
    ) : Resource<T>()

    data class Error<out T : Any>(
        override val data: T?,
        val message: String = "",
        val errorCode: Int = 0,
        @StringRes val stringRes: Int = 0
    ) : Resource<T>()

    data class Loading<out T : Any>(override val data: T?) : Resource<T>()
}
