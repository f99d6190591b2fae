/*
 * Gson-mapped response body whose wards list stays null when the key is absent.
 */
package com.branelor.rooms.info.provider.repository.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class WardsResponseDTO(
    @SerializedName("wards")
    val wards: List<WardDTO>? = null
)
