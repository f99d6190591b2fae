package com.branelor.chat.provider.repository.remote.models

import androidx.annotation.Keep

import json.JsonName

/**
 * All fields are nullable with null defaults, so any missing camelCase key parses as null rather
 * than failing.
 */
@Keep
data class WardsDTO(
    @JsonName("userId") val userId: String ?= null,
    @JsonName("firstName") val firstName: String ?= null,
    @JsonName("lastName") val lastName: String ?= null,
    @JsonName("avatarUrl") val avatarUrl: String ?= null,
)
