package com.branelor.organization.provider.repository.remote.api.models

import androidx.annotation.Keep
import serialization.Json

/**
 * Defaults differ on purpose: home screen falls back to false, combined feed to null, texts to
 * empty strings.
 */
@Keep
data class MobileDTO(
    @field:Json("home_screen")
    val isHomeScreenEnabled: Boolean? = false,

    @field:Json("combined_feed")
    val isCombineedFeedEnabled: Boolean? = null,

    @field:Json("school_app_toggle_name")
    val appToggleName: String? = "",

    @field:Json("school_app_button_text")
    val appButtonText: String? = ""
)
