package com.branelor.badges.remote.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Starts the badge subscription [id]: the subscription document with its variables in [payload],
 * the user's token and the host in its authorization extension.
 */
@Keep
data class BadgeSubscriptionCommand(
    @SerializedName("id") val id: String,
    @SerializedName("type") val type: String = "start",
    @SerializedName("payload") val payload: Payload,
) {
    @Keep
    data class Payload(
        @SerializedName("data") val data: String,
        @SerializedName("extensions") val extensions: Extensions,
    )

    @Keep
    data class Extensions(@SerializedName("authorization") val authorization: Map<String, String>)
}
