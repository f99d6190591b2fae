/*
 * Gson-mapped list response: the live_feeds entries and a meta block.
 */
package com.branelor.media.livefeed.provider.repository.remote.models

import androidx.annotation.Keep
import com.branelor.api.models.MetaResponse
import com.google.gson.annotations.SerializedName

/**
 * Either the list or meta is null when its key is missing.
 */
@Keep
data class LiveFeedListResponse(
    @SerializedName("live_feeds") val liveFeed: List<LiveFeedResponse>? = null,
    @SerializedName("meta") val meta: MetaResponse? = null
)
