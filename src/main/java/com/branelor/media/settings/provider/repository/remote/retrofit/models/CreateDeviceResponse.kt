package com.branelor.media.settings.provider.repository.remote.retrofit.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** Answer to a device registration: success and the id the server gave the device. */
@Keep
data class CreateDeviceResponse(
    @SerializedName("success") val isSuccess: Boolean? = null,
    @SerializedName("data") val data: DeviceDTO? = null,
)

@Keep
data class DeviceDTO(
    @SerializedName("id") val id: String? = null,
)
