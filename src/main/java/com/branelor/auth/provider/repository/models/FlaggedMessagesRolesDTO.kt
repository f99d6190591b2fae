package com.branelor.auth.provider.repository.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Which roles may flag chat messages.
 */
@Keep
data class FlaggedMessagesRolesDTO(
    @SerializedName("guardian") val guardian: Boolean? = null,
    @SerializedName("student") val student: Boolean? = null
)
