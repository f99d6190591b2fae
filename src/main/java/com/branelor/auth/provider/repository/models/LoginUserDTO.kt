package com.branelor.auth.provider.repository.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Sign-in body: the password grant, and the passwordless code (sent as the password) with the
 * authorization_code grant. Null fields are left out of the JSON.
 */
@Keep
data class LoginUserDTO(
    @SerializedName("email") val email: String? = null,
    @SerializedName("password") val password: String? = null,
    @SerializedName("grant_type") val grantType: String? = null
)
