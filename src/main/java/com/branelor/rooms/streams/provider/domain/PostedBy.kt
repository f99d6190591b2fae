/*
 * Author details shown on a stream post; every field is a non-null string.
 */
package com.branelor.rooms.streams.provider.domain

import androidx.annotation.Keep

@Keep
data class PostedBy(
    val firstName: String,
    val lastName: String,
    val staffId: String,
    val avatarUrl: String
)
