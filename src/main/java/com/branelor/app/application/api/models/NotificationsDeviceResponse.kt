package com.branelor.app.application.api.models

import androidx.annotation.Keep
import bp.b_2

/**
 * Defaults give a failed result with no data when fields are absent.
 */
@Keep
data class NotificationsDeviceResponse(
    @b_2("success") val isSuccess: Boolean = false,
    @b_2("data") val data: NotificationsDeviceResponseData? = null
)
