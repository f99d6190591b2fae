package com.branelor.rooms.classinfo.provider.repository.remote.api.models

import androidx.annotation.Keep

import json.JsonName

@Keep
data class TeacherResponseDTO(
    @JsonName("id") val id: String? = null,
    @JsonName("firstName") val firstName: String? = null,
    @JsonName("lastName") val lastName: String? = null,
    @JsonName("email") val email: String? = null,
    @JsonName("avatarUrl") val avatarUrl: String? = null,
    @JsonName("entityType") val entityType: String? = null,
    @JsonName("classCount") val classCount: String? = null,
    @JsonName("createdAt") val createdAt: String? = null,
    @JsonName("updatedAt") val updatedAt: String? = null,
    @JsonName("archivedat") val archivedAt: String? = null,
)
