package com.branelor.auth.provider.repository.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MobileSettingsDTO(
    @SerializedName("rooms_enabled") val roomsEnabled: Boolean? = null,
    @SerializedName("media_enabled") val mediaEnabled: Boolean? = null,
    @SerializedName("flagged_messages") val flaggedMessages: Boolean? = null,
    @SerializedName("flagged_messages_roles") val flaggedMessagesRole: FlaggedMessagesRolesDTO? = null,
    @SerializedName("chat_max_participants") val chatMaxParticipants: Int? = null,
    @SerializedName("enabled_behavior") val enabledBehavior: Boolean? = null
)
