package com.branelor.media.settings.provider.repository.remote.retrofit.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** Subscribes the device to the group named by the key. */
@Keep
data class GroupSubscriptionRequestBody(
    @SerializedName("group") val group: SubscriptionGroupDTO,
)

@Keep
data class SubscriptionGroupDTO(
    @SerializedName("notification_key") val notificationKey: String,
)
