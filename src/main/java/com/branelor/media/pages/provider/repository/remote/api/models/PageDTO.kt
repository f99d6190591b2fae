/*
 * Gson model for one page, with a name and content that are null when the JSON omits them.
 */
package com.branelor.media.pages.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PageDTO(
    @SerializedName("name") val name: String? = null,
    @SerializedName("content") val content: String? = null,
)
