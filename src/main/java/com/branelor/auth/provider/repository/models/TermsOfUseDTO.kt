package com.branelor.auth.provider.repository.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The current terms of use; content is an HTML page.
 */
@Keep
data class TermsOfUseDTO(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("content") val content: String? = null
)
