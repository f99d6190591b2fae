package com.branelor.rooms.streams.provider.remote

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

import com.google.gson.JsonObject

/**
 * One stream post. message keeps its raw JSON; its shape depends on streamType.
 */
@Keep
data class StreamDTO(
    @SerializedName("id") val id: String? = null,
    @SerializedName("streamType") val streamType: String? = null,
    @SerializedName("message") val message: JsonObject? = null,
    @SerializedName("streamObjectId") val streamObjectId: String? = null,
    @SerializedName("classId") val classId: String? = null,
    @SerializedName("districtId") val districtId: String? = null,
    @SerializedName("postedBy") val postedBy: PostedByDTO? = null,
    @SerializedName("termId") val termId: String? = null,
    @SerializedName("translatedContent") val translatedContentDTO: TranslatedContentDTO? = null
)
