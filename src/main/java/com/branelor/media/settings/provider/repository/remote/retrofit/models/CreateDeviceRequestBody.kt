package com.branelor.media.settings.provider.repository.remote.retrofit.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** Registers this device's push token; the field names are the JSON keys. */
@Keep
data class CreateDeviceRequestBody(
    @SerializedName("device_token") val device_token: String,
    @SerializedName("platform") val platform: String,
)
