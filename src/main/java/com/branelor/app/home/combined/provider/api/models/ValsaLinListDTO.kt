package com.branelor.app.home.combined.provider.api.models

import androidx.annotation.Keep
import com.branelor.api.models.MetaResponse
import com.branelor.app.home.provider.api.models.ValsaLinResponse
import com.google.gson.annotations.SerializedName

/** One page of the combined feed: news articles and live feed posts, newest first. */
@Keep
data class ValsaLinListDTO(
    @SerializedName("combined_feeds") val combinedFeeds: List<ValsaLinResponse>? = null,
    @SerializedName("meta") val meta: MetaResponse? = null,
)
