package com.branelor.rooms.info.provider.repository.models

import androidx.annotation.Keep
import bp.b_2

/**
 * All three fields are nullable; a missing enabled flag is null, not false.
 */
@Keep
data class NotificationServiceDTO(
    @b_2("service")
    val service: String?,
    @b_2("channel")
    val channel: String?,
    @b_2("enabled")
    val enabled: Boolean?,
)
