/*
 * Holds one section as Gson reads it from JSON. Every field is nullable and defaults to null, so
 * any key missing from the JSON stays null.
 */
package com.branelor.organization.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SectionDTO(
    @SerializedName("id")
    val id: Long? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("icon")
    val icon: String? = null,
    @SerializedName("name_underscore")
    val nameUnderscore: String? = null,
    @SerializedName("links")
    val links: LinksDTO? = null,
    @SerializedName("first_filter")
    val firstFilter: Any? = null,
    @SerializedName("section_filters")
    val filters: List<FilterDTO>? = null,
    @SerializedName("features")
    val features: List<String>? = null,
    @SerializedName("position")
    val position: Int? = null
)
