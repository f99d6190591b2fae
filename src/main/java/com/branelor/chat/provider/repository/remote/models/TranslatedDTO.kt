package com.branelor.chat.provider.repository.remote.models

import androidx.annotation.Keep

import json.JsonName

/**
 * Both fields default to null, so a payload missing either key still parses.
 */
@Keep
data class TranslatedDTO(
    @JsonName("content") val content: String? = null,
    @JsonName("language") val language: String? = null,
)
