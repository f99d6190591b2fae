package com.branelor.media.staff.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Represents a filter object used to filter staff members.
 *
 * - `id`: The unique identifier of the filter.
 * - `name`: The display name of the filter.
 * - `parent_organization_id`: ID of the parent organization, if applicable.
 * - `secondary_organization_id`: ID of a secondary organization, if applicable.
 * - `custom_section_id`: ID of the associated custom section, if any.
 * - `color`: The color representing the filter.
 * - `position`: Optional position or ordering index of the filter.
 * - `created_at`: The creation timestamp of the filter.
 * - `updated_at`: The last update timestamp of the filter.
 */
@Keep
data class FilterResponse(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("parent_organization_id")
    val parentOrganizationId: Int? = null,
    @SerializedName("secondary_organization_id")
    val secondaryOrganizationId: Int? = null,
    @SerializedName("custom_section_id")
    val customSectionId: Int? = null,
    @SerializedName("color")
    val color: Any? = null,
    @SerializedName("position")
    val position: Int? = null,
    @SerializedName("created_at")
    val createdAt: String? = null,
    @SerializedName("updated_at")
    val updatedAt: String? = null
)
