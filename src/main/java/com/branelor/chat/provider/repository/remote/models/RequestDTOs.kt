package com.branelor.chat.provider.repository.remote.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CreateChatThreadRequestDTO(
    @SerializedName("classId") val classId: String,
    @SerializedName("participantIds") val participantIds: List<String>,
)

@Keep
data class FindChatThreadRequestBodyDTO(
    @SerializedName("classId") val classId: String?,
    @SerializedName("userId") val userId: String?,
    @SerializedName("participantIds") val participantIds: List<String?>,
)

@Keep
data class FlagMessageApiDTO(
    @SerializedName("messageId") val messageId: String?,
    @SerializedName("reasonType") val reasonType: String?,
    @SerializedName("reporterId") val reporterId: String?,
    @SerializedName("reason") val reason: String?,
)

/**
 * A web-socket event: its name and its payload, itself a JSON text.
 */
@Keep
data class BodyDTO(
    @SerializedName("event") val event: String? = null,
    @SerializedName("payload") val payload: String? = null,
)

@Keep
data class LastMessageReadAtDTO(
    @SerializedName("chatThreadId") val chatThreadId: String? = null,
    @SerializedName("participantId") val participantId: String? = null,
    @SerializedName("lastMessageReadAt") val lastMessageReadAt: Long? = null,
)
