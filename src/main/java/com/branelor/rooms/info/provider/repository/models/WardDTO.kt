/*
 * Holds a ward's ids, names, email and avatar URL, which Gson reads from camelCase keys only, with
 * no snake_case alternates.
 */
package com.branelor.rooms.info.provider.repository.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so WardDTO() can be built in code with no arguments.
 */
@Keep
data class WardDTO(
    @SerializedName("userId")
    val userId: String? = null,
    @SerializedName("personId")
    val personId: String? = null,
    @SerializedName("firstName")
    val firstName: String? = null,
    @SerializedName("lastName")
    val lastName: String? = null,
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("avatarUrl")
    val avatarUrl: String? = null,
)
