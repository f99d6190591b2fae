package com.branelor.core.ui

import androidx.annotation.StringRes

/**
 * What a screen shows of a request: whether it is loading, the message (a string resource, 0 for
 * none) and whether that message is an error the user may retry.
 */
data class ViewState(
    val isLoading: Boolean = false,
    @StringRes val label: Int = 0,
    val showRetry: Boolean = false,
) {
    fun isError(): Boolean = showRetry
}
