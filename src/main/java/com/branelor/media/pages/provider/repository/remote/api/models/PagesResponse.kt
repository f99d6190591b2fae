/*
 * Gson wrapper for the list under the "pages" key, which is null when the key is missing.
 */
package com.branelor.media.pages.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PagesResponse(
    @SerializedName("pages") val pages: List<PageDTO>? = null
)
