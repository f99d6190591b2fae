/*
 * Holds Gson-read content and language strings; each defaults to null when its key is absent.
 */
package com.branelor.chat.provider.repository.remote.models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class TranslatedDTO(
    @SerializedName("content") val content: String? = null,
    @SerializedName("language") val language: String? = null,
)
