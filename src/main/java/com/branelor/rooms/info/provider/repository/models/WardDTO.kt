package com.branelor.rooms.info.provider.repository.models

import androidx.annotation.Keep
import bp.b_2

/**
 * Every field defaults to null, so an absent key or a partly built instance leaves the value null.
 */
@Keep
data class WardDTO(
    @b_2("userId")
    val userId: String? = null,
    @b_2("personId")
    val personId: String? = null,
    @b_2("firstName")
    val firstName: String? = null,
    @b_2("lastName")
    val lastName: String? = null,
    @b_2("email")
    val email: String? = null,
    @b_2("avatarUrl")
    val avatarUrl: String? = null,
)
