package com.branelor.chat.provider.repository.remote.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A thread participant or a possible recipient; a student's entry lists the student's guardians.
 */
@Keep
data class ParticipantDTO(
    @SerializedName("participantId") val participantId: String? = null,
    @SerializedName("userId") val userId: String? = null,
    @SerializedName("firstName") val firstName: String? = null,
    @SerializedName("lastName") val lastName: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("avatarUrl") val avatarUrl: String? = null,
    @SerializedName("participantType") val participantType: String? = null,
    @SerializedName("wards") val wards: List<WardsDTO>? = null,
    @SerializedName("guardians") val guardians: List<ParticipantDTO>? = null,
    @SerializedName("lastMessageReadAt") val lastMessageReadAt: String? = null,
)
