package com.branelor.auth.provider.z.migration.repository.remote.retrofit.models

import androidx.annotation.Keep
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/** The client's subscriptions: media, rooms and the other products, each with its settings. */
@Keep
data class SubscriptionsResponse(
    @SerializedName("subscriptions") val subscriptions: List<SubscriptionDTO>? = null
)

@Keep
data class SubscriptionDTO(
    @SerializedName("name") val name: String? = null,
    @SerializedName("mobile_enabled") val mobileEnabled: Boolean? = null,
    @SerializedName("settings") val settings: JsonObject? = null
)
