package com.branelor.badges.remote.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** First frame on the badges socket. */
@Keep
data class SubscriptionInit(
    @SerializedName("type") val type: String = "connection_init",
)
