package com.branelor.app.application.api.models

import androidx.annotation.Keep
import bp.b_2

/**
 * Defaults let the body be built with no arguments; platform is always "Android" unless
 * overridden.
 */
@Keep
data class CreateNotificationsDeviceRequestBody(
    @b_2("token") private val token: String = "",
    @b_2("uuid") private val uuid: String = "",
    @b_2("platform") private val platform: String = "Android"
)
