package com.branelor.rooms.streams.provider.remote

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

import com.branelor.rooms.info.provider.repository.models.WardDTO

/**
 * One stream post with the name of its class and the ward it was fetched for.
 */
@Keep
data class StreamDetailsDTO(
    @SerializedName("stream") val stream: StreamDTO? = null,
    @SerializedName("className") val className: String? = null,
    @SerializedName("ward") val ward: WardDTO? = null
)
