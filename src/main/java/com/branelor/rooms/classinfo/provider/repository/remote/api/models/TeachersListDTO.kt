/*
 * Wraps the staff array of a response, which Gson reads from the key staff into teacherList.
 */
package com.branelor.rooms.classinfo.provider.repository.remote.api.models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * teacherList stays null when the key is absent.
 */
@Keep
data class TeachersListDTO(
    @SerializedName("staff")
    val teacherList: List<TeacherResponseDTO>? = null,
)
