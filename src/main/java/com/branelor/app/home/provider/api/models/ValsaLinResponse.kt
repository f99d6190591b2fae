package com.branelor.app.home.provider.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.branelor.media.livefeed.provider.repository.remote.models.LiveFeedImageResponse

/**
 * Keep stops code shrinking from renaming these fields, which the SerializedName annotations map to the
 * response keys.
 */
@Keep
data class ValsaLinResponse(
    @SerializedName("id") var id: Long? = null,
    @SerializedName("title") var title: String? = null,
    @SerializedName("content") var content: String? = null,
    @SerializedName("content_text") var content_text: String? = null,
    @SerializedName("status") var status: String? = null,
    @SerializedName("time_ago") var time_ago: String? = null,
    @SerializedName("author") var author: String? = null,
    @SerializedName("author_avatar") var author_avatar: String? = null,
    @SerializedName("cover_image") var cover_image: String? = null,
    @SerializedName("link") var link: String? = null,
    @SerializedName("source") var source: String? = null,
    @SerializedName("live_feed_images") val live_feed_images: List<LiveFeedImageResponse>? = null,
    @SerializedName("gallery_images") val gallery_images: List<String>? = null,
    @SerializedName("image_large") val image_large: String? = null
)
