/*
 * Carries a translated class description, which Gson reads from the key description and leaves
 * null when absent.
 */
package com.branelor.rooms.classinfo.provider.repository.remote.api.models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class TranslatedContentDTO(
    @SerializedName("description") val description: String? = null
)
