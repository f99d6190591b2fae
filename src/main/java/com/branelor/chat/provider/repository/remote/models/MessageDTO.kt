package com.branelor.chat.provider.repository.remote.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A chat message as the chat API sends and receives it. deliveryId is the id the sending app
 * made; id the server's.
 */
@Keep
data class MessageDTO(
    @SerializedName("id") val id: String? = null,
    @SerializedName("deliveryId") val deliveryId: String? = null,
    @SerializedName("chatThreadId") val chatThreadId: String? = null,
    @SerializedName("content") val content: String? = null,
    @SerializedName("createdAt") val createdAt: String? = null,
    @SerializedName("createdBy") val createdBy: ParticipantDTO? = null,
    @SerializedName("attachments") val attachments: List<MessageAttachmentDTO>? = null,
    @SerializedName("isFlagged") val isFlagged: Boolean? = null,
    @SerializedName("flagId") val flagId: String? = null,
    @SerializedName("flagDetails") val flagDetails: FlagDetailsDTO? = null,
    @SerializedName("association") val association: AssociationDTO? = null,
    @SerializedName("messageType") val messageType: String? = null,
    @SerializedName("visibility") val visibility: String? = null,
    @SerializedName("recipientIds") val recipientIds: List<String>? = null,
)

@Keep
data class MessageAttachmentDTO(
    @SerializedName("id") val id: String? = null,
    @SerializedName("fileName") val fileName: String? = null,
    @SerializedName("mimeType") val mimeType: String? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("isFlagged") val isFlagged: Boolean? = null,
)

@Keep
data class AssociationDTO(
    @SerializedName("id") val id: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("type") val type: String? = null,
)
