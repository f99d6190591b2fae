/*
 * Gson request body for a notifications device, where token and uuid default to empty and platform
 * defaults to Android.
 */
package com.branelor.app.application.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CreateNotificationsDeviceRequestBody(
    @SerializedName("token") private val token: String = "",
    @SerializedName("uuid") private val uuid: String = "",
    @SerializedName("platform") private val platform: String = "Android"
)
