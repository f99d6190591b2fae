package com.branelor.media.settings.ui

import androidx.annotation.Keep
import bp.b_2

/**
 * Kept whole under shrinking so the serialized names map to these fields.
 */
@Keep
data class LanguageDTO(
    @b_2("language")
    val language: String,
    @b_2("code")
    val code: String
)
