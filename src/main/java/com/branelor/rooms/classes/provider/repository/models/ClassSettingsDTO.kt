package com.branelor.rooms.classes.provider.repository.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** The reply of v1/classes/{class_id}/settings: the sections the class has switched on. */
@Keep
data class ClassSettingsDTO(
    @SerializedName("settings") val settings: Settings? = null,
) {
    @Keep
    data class Settings(
        @SerializedName("documentsEnabled") val isDocumentsEnabled: Boolean? = null,
        @SerializedName("messagesEnabled") val isMessagesEnabled: Boolean? = null,
        @SerializedName("classInfoEnabled") val isClassInfoEnabled: Boolean? = null,
        @SerializedName("announcementsEnabled") val isAnnouncementsEnabled: Boolean? = null,
        @SerializedName("classworkEnabled") val isClassworkEnabled: Boolean? = null,
        @SerializedName("behaviorEnabled") val isBehaviorEnabled: Boolean? = null,
        @SerializedName("materialsEnabled") val isMaterialsEnabled: Boolean? = null,
    )
}
