package com.branelor.rooms.classes.provider.repository.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** The reply of v1/classes_teachers: the classes of the ward named in the request. */
@Keep
data class ClassesDTO(
    @SerializedName("classes") val classes: List<ClassDTO>? = null,
) {
    @Keep
    data class ClassDTO(
        @SerializedName("id") val id: String? = null,
        @SerializedName("name") val name: String? = null,
        @SerializedName("section") val section: String? = null,
        @SerializedName("position") val position: Int? = null,
        @SerializedName("colorHex") val colorHex: String? = null,
    )
}
