/*
 * Gson-mapped, parcelable live feed entry: status, author, time_ago text, avatar and its images.
 */
package com.branelor.media.livefeed.provider.repository.remote.models

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Its images are Parcelable too, so the whole entry can go into a Bundle.
 */
@Keep
@Parcelize
data class LiveFeedResponse(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("author") val author: String? = null,
    @SerializedName("time_ago") val time_ago: String? = null,
    @SerializedName("avatar") val avatar: String? = null,
    @SerializedName("live_feed_images") val live_feed_images: List<LiveFeedImageResponse>? = null
): Parcelable
