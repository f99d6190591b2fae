package com.branelor.rooms.info.provider.repository.models

import androidx.annotation.Keep
import bp.b_2

/**
 * Every field is nullable, so any URL may be absent and callers must handle null before
 * connecting.
 */
@Keep
data class DNSSettingsDTO(
    @b_2("badgesHttpsUrl")
    val badgesHttpsUrl: String?,
    @b_2("badgesWssUrl")
    val badgesWssUrl: String?,
    @b_2("chatBaseUrl")
    val chatBaseUrl: String?,
    @b_2("lmsChatWebsocketsUrl")
    val lmsChatWebsocketsUrl: String?,
    @b_2("graphqlWebsocketsUrl")
    val graphqlWebsocketsUrl: String?
)
