/*
 * Gson model of the dining meta block, adding optional queries and a disclaimer to MetaResponse;
 * absent keys leave null.
 */
package com.branelor.media.dining.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.branelor.api.models.MetaResponse
import com.google.gson.annotations.SerializedName

@Keep
data class DiningMetaResponse(
    @SerializedName("queries")
    val queries: List<QueriesResponse>? = null,
    @SerializedName("disclaimer")
    val disclaimer: DisclaimerResponse? = null,
): MetaResponse()
