package com.branelor.auth.provider.repository.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * JSON:API body of the user update that sets the time zone.
 */
@Keep
data class TimeZoneBody(@SerializedName("data") val data: Data) {
    @Keep
    data class Data(
        @SerializedName("type") val type: String = "users",
        @SerializedName("attributes") val attributes: Attributes
    )

    @Keep
    data class Attributes(@SerializedName("time_zone") val timeZone: String)
}
