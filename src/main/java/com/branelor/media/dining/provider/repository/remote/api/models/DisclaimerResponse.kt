/*
 * Gson model of the dining disclaimer; each field maps one JSON key and stays null when absent.
 */
package com.branelor.media.dining.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DisclaimerResponse(
    @SerializedName("fda_statement")
    val fdaStatement: String? = null,
    @SerializedName("mobile_link_text")
    val mobileLinkText: String? = null
)
