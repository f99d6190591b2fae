package com.branelor.badges.remote.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** One badge of the badges JSON (a map of these) and of a badge update frame. */
@Keep
data class BadgeDTO(
    @SerializedName("class_id") val classId: String? = null,
    @SerializedName("badge_type") val badgeType: String? = null,
    @SerializedName("count") val count: Int? = null,
)
