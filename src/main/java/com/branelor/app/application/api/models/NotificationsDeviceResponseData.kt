package com.branelor.app.application.api.models

import androidx.annotation.Keep
import bp.b_2

/**
 * Both fields stay null when the response omits them.
 */
@Keep
data class NotificationsDeviceResponseData(
    @b_2("id") val id: Long? = null,
    @b_2("isEnable_notifications") val notificationsEnabled: Boolean? = null
)
