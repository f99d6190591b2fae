package com.branelor.auth.provider.repository.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class NotificationPreferenceResponseDTO(
    @SerializedName("service") val service: String? = null,
    @SerializedName("channel") val channel: String? = null,
    @SerializedName("enabled") val enabled: Boolean? = null
)
