package com.branelor.rooms.streams.provider.remote

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * One page of a class stream, with the tokens of its neighbour pages.
 */
@Keep
data class StreamListDTO(
    @SerializedName("streamList") val streamList: List<StreamDTO>? = null,
    @SerializedName("nextPageToken") val nextPageToken: String? = null,
    @SerializedName("previousPageToken") val previousPageToken: String? = null,
    @SerializedName("meta") val meta: MetaDTO? = null
) {
    @Keep
    data class MetaDTO(
        @SerializedName("totalPages") val totalPages: Long? = null,
        @SerializedName("totalItems") val totalItems: Long? = null
    )
}
