/*
 * Gson target for one entry of OrganizationInfoResponse.schools, mapping keys such as
 * "custom_sections" and "logo_image_url" onto differently named properties; every field defaults
 * to null, so partial objects still parse.
 */
package com.branelor.organization.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SchoolDTO(
    @field:SerializedName("name")
    val name: String? = null,

    @field:SerializedName("id")
    val id: Long? = null,

    @field:SerializedName("token")
    val token: String? = null,

    @field:SerializedName("organization_alias")
    val organizationAlias: String? = null,

    @field:SerializedName("position")
    val position: Int? = null,

    @field:SerializedName("settings")
    val settings: SettingsDTO? = null,

    @field:SerializedName("custom_sections")
    val sections: List<SectionDTO>? = null,

    @field:SerializedName("logo_image_url")
    val logoUrl: String? = null
)
