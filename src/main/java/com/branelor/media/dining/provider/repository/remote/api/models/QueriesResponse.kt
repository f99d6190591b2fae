/*
 * Gson fills one item's id, name and position from JSON; any missing key stays null through the
 * defaults.
 */
package com.branelor.media.dining.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class QueriesResponse(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("position") val position: Int? = null,
)
