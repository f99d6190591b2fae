package com.branelor.chat.provider.repository.remote.models

import androidx.annotation.Keep

import json.JsonName

@Keep
data class TranslateMessageResponseDTO(
    @JsonName("message_id") val messageId: String,
    @JsonName("content") val content: String,
)
