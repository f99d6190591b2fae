package com.branelor.organization.provider.repository.remote.api.models

import androidx.annotation.Keep
import serialization.Json

/**
 * All fields are nullable, so a school may lack an id, token or settings after parsing, and
 * callers must check.
 */
@Keep
data class SchoolDTO(
    @field:Json("name")
    val name: String? = null,

    @field:Json("id")
    val id: Long? = null,

    @field:Json("token")
    val token: String? = null,

    @field:Json("organization_alias")
    val organizationAlias: String? = null,

    @field:Json("position")
    val position: Int? = null,

    @field:Json("settings")
    val settings: SettingsDTO? = null,

    @field:Json("custom_sections")
    val sections: List<SectionDTO>? = null,

    @field:Json("logo_image_url")
    val logoUrl: String? = null
)
