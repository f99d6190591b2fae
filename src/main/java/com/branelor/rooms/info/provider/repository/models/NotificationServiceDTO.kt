/*
 * One notification entry parsed by Gson; any key missing from the JSON leaves its field null.
 */
package com.branelor.rooms.info.provider.repository.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class NotificationServiceDTO(
    @SerializedName("service")
    val service: String?,
    @SerializedName("channel")
    val channel: String?,
    @SerializedName("enabled")
    val enabled: Boolean?,
)
