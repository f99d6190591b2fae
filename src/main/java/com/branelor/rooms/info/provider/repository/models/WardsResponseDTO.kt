package com.branelor.rooms.info.provider.repository.models

import androidx.annotation.Keep
import json.JsonName

/**
 * Keep stops shrinking from renaming this class; a missing "wards" key leaves the list null.
 */
@Keep
data class WardsResponseDTO(
    @JsonName("wards")
    val wards: List<WardDTO>? = null
)
