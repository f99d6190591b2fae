package com.branelor.chat.provider.repository.remote.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Who can be messaged in a class: its teachers, and its students each with their guardians.
 */
@Keep
data class ParticipantListDTO(
    @SerializedName("teachers") val teachers: List<ParticipantDTO>? = null,
    @SerializedName("students") val students: List<ParticipantDTO>? = null,
)
