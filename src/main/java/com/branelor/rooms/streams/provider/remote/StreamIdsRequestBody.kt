package com.branelor.rooms.streams.provider.remote

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Stream posts the query applies to, e.g. the announcements to mark as seen.
 */
@Keep
data class StreamIdsRequestBody(
    @SerializedName("streamIds") val streamIds: List<String>,
    @SerializedName("query") val query: String
)
