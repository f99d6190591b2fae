/*
 * Gson model holding the "languages" JSON array as LanguageDTO entries.
 */
package com.branelor.media.settings.ui

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LanguagesDTO(
    @SerializedName("languages")
    val languages: List<LanguageDTO>
)
