package com.branelor.rooms.streams.provider.remote

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The staff member who posted to the stream.
 */
@Keep
data class PostedByDTO(
    @SerializedName("firstName") val firstName: String? = null,
    @SerializedName("lastName") val lastName: String? = null,
    @SerializedName("staffId") val staffId: String? = null,
    @SerializedName("avatarUrl") val avatarUrl: String? = null
)
