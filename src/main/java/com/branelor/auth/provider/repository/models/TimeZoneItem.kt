package com.branelor.auth.provider.repository.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TimeZoneItem(
    @SerializedName("name") val name: String? = null,
    @SerializedName("tzinfo") val tzinfo: String? = null,
    @SerializedName("utc_offset") val utcOffset: Int? = null,
    @SerializedName("formatted_offset") val formattedOffset: String? = null
)
