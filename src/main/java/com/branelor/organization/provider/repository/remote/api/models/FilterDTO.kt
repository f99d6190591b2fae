/*
 * Holds one filter entry parsed by Gson; every field is nullable and stays null when its JSON key
 * is absent.
 */
package com.branelor.organization.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FilterDTO(
    @field:SerializedName("id")
    val id: Long? = null,

    @field:SerializedName("name")
    val name: String? = null,

    @field:SerializedName("position")
    val position: Int? = null
)
