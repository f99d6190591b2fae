package com.branelor.chat.provider.repository.remote.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ChatThreadDTO(
    @SerializedName("id") val id: String? = null,
    @SerializedName("termId") val termId: String? = null,
    @SerializedName("classId") val classId: String? = null,
    @SerializedName("channel") val channel: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("attachmentCount") val attachmentCount: Int? = null,
    @SerializedName("lastMessage") val lastMessage: MessageDTO? = null,
    @SerializedName("participants") val participants: List<ParticipantDTO>? = null,
    @SerializedName("unreadMessages") val unreadMessages: Boolean? = null,
    @SerializedName("unreadMessagesCount") val unreadMessagesCount: Int? = null,
    @SerializedName("totalParticipants") val totalParticipants: Int? = null,
    @SerializedName("flaggedMessageCount") val flaggedMessageCount: Int? = null,
    @SerializedName("isFlagged") val isFlagged: Boolean? = null,
    @SerializedName("createdBy") val createdBy: String? = null,
    @SerializedName("threadType") val threadType: String? = null,
    @SerializedName("lastMessageReadAt") val lastMessageReadAt: String? = null,
)

/**
 * One page of a class's threads.
 */
@Keep
data class ChatThreadsDTO(
    @SerializedName("chatThreads") val chatThreads: List<ChatThreadDTO>? = null,
    @SerializedName("nextPageToken") val nextPageToken: String? = null,
)

/**
 * One page of a thread's messages, with the thread's participants.
 */
@Keep
data class ChatThreadMessagesDTO(
    @SerializedName("messages") val messages: List<MessageDTO>? = null,
    @SerializedName("nextPageToken") val nextPageToken: String? = null,
    @SerializedName("previousPageToken") val previousPageToken: String? = null,
    @SerializedName("totalCount") val totalCount: Int? = null,
    @SerializedName("totalPages") val totalPages: Int? = null,
    @SerializedName("participants") val participants: List<ParticipantDTO>? = null,
)
