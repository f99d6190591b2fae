/*
 * Holds five nullable endpoint URLs that Gson fills from JSON keys of the same names.
 */
package com.branelor.rooms.info.provider.repository.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DNSSettingsDTO(
    @SerializedName("badgesHttpsUrl")
    val badgesHttpsUrl: String?,
    @SerializedName("badgesWssUrl")
    val badgesWssUrl: String?,
    @SerializedName("chatBaseUrl")
    val chatBaseUrl: String?,
    @SerializedName("lmsChatWebsocketsUrl")
    val lmsChatWebsocketsUrl: String?,
    @SerializedName("graphqlWebsocketsUrl")
    val graphqlWebsocketsUrl: String?
)
