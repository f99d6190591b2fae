package com.branelor.rooms.classinfo.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A class as the rooms API describes it; every field may be missing.
 */
@Keep
data class ClassInfoDTO(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val className: String? = null,
    @SerializedName("buildingId") val buildingId: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("colorCodes") val colorCodes: List<ColorCodeDTO>? = null,
    @SerializedName("published") val published: Boolean? = null,
    @SerializedName("owner") val owner: TeacherResponseDTO? = null,
    @SerializedName("createdAt") val createdAt: String? = null,
    @SerializedName("updatedAt") val updatedAt: String? = null,
    @SerializedName("archivedAt") val archivedAt: String? = null,
    @SerializedName("translatedContent") val translatedContentDTO: TranslatedContentDTO? = null
)

/**
 * One colour of the class's palette; selected marks the one in use.
 */
@Keep
data class ColorCodeDTO(
    @SerializedName("code") val code: String? = null,
    @SerializedName("selected") val selected: Boolean? = null
)
