package com.branelor.auth.provider.repository.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class NotificationPreferenceBody(
    @SerializedName("service") val service: String,
    @SerializedName("channel") val channel: String,
    @SerializedName("enabled") val enabled: Boolean
)
