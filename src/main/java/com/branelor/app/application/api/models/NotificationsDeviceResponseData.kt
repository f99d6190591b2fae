/*
 * Gson payload with a nullable id and a notifications flag read from the isEnable_notifications
 * key.
 */
package com.branelor.app.application.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class NotificationsDeviceResponseData(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("isEnable_notifications") val notificationsEnabled: Boolean? = null
)
