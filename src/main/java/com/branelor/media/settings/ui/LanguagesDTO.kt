package com.branelor.media.settings.ui

import androidx.annotation.Keep
import bp.b_2

/**
 * Kept under shrinking; holds the list form of the language payload.
 */
@Keep
data class LanguagesDTO(
    @b_2("languages")
    val languages: List<LanguageDTO>
)
