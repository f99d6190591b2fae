package com.branelor.chat.provider.domain.models

/**
 * A file sent with a chat message.
 */
data class MessageAttachment(
    val id: String = "",
    val fileName: String = "",
    val name: String = "",
    val mimeType: String = "",
    val url: String = "",
    val isFlagged: Boolean = false
)
