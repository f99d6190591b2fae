package com.branelor.media.notifications.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.branelor.api.models.MetaResponse
import com.google.gson.annotations.SerializedName

/** One page of a notifications section. */
@Keep
data class NotificationListResponse(
    @SerializedName("notifications") val notifications: List<NotificationResponse>? = null,
    @SerializedName("meta") val meta: MetaResponse? = null,
)

/** A notification: its message and the month and day it was sent. */
@Keep
data class NotificationResponse(
    @SerializedName("message") val message: String? = null,
    @SerializedName("month") val month: String? = null,
    @SerializedName("day") val day: String? = null,
)
