/*
 * Gson-mapped, parcelable model of one live feed image: its id, url, alternative text, height and
 * width.
 */
package com.branelor.media.livefeed.provider.repository.remote.models

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * All fields default to null, so absent JSON keys stay null.
 */
@Keep
@Parcelize
data class LiveFeedImageResponse(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("alt_text") val alt_text: String? = null,
    @SerializedName("height") val height: Int? = null,
    @SerializedName("width") val width: Int? = null
): Parcelable
