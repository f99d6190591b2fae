/*
 * Models UI state as success, error or loading, each with optional data; success and error can
 * also carry a message and a string resource id that defaults to 0.
 */
package app.prefs

import androidx.annotation.StringRes

sealed class Resource<out T> : UiState<T?>(null) {
    abstract override val data: T?
}

data class SuccessState<out T>(
    override val data: T?,
    val message: String = "",
    @StringRes val stringRes: Int = 0
) : Resource<T>()

data class ErrorState<out T>(
    override val data: T? = null,
    val message: String = "",
    val errorCode: Int = 0,
    @StringRes val stringRes: Int = 0
) : Resource<T>()

data class LoadingState<out T>(override val data: T? = null) : Resource<T>()
