package com.branelor.auth.provider.repository.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RecordDeviceBody(
    @SerializedName("device_token") val deviceToken: String,
    @SerializedName("device_model") val deviceModel: String
)
