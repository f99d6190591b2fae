package com.branelor.media.settings.provider.repository.remote.retrofit.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** The parent organization's notification groups, each belonging to one school (org_id). */
@Keep
data class NotificationGroupsResponse(
    @SerializedName("groups") val groups: List<NotificationGroupDTO>? = null,
)

@Keep
data class NotificationGroupDTO(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("org_id") val orgId: Long? = null,
)
