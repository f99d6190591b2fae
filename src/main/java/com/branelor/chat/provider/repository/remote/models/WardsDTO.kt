/*
 * Holds a user's id, first and last names and avatar URL, read by Gson from camelCase JSON keys;
 * every field is optional and defaults to null.
 */
package com.branelor.chat.provider.repository.remote.models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class WardsDTO(
    @SerializedName("userId") val userId: String ?= null,
    @SerializedName("firstName") val firstName: String ?= null,
    @SerializedName("lastName") val lastName: String ?= null,
    @SerializedName("avatarUrl") val avatarUrl: String ?= null,
)
