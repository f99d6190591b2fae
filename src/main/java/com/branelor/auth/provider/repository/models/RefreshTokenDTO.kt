package com.branelor.auth.provider.repository.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The refresh grant body of oauth/token.
 */
@Keep
data class RefreshTokenDTO(
    @SerializedName("client_id") val clientId: String? = null,
    @SerializedName("client_secret") val clientSecret: String? = null,
    @SerializedName("grant_type") val grantType: String? = "refresh_token",
    @SerializedName("refresh_token") val refreshToken: String?
)
