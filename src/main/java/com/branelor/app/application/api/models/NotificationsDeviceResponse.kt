/*
 * Gson response with a success flag that is false by default and nullable data that is null when
 * absent.
 */
package com.branelor.app.application.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class NotificationsDeviceResponse(
    @SerializedName("success") val isSuccess: Boolean = false,
    @SerializedName("data") val data: NotificationsDeviceResponseData? = null
)
