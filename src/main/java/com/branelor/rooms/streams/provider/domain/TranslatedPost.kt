/*
 * Translated title and content of one post, keyed by postId, with type kept as a string.
 */
package com.branelor.rooms.streams.provider.domain

import androidx.annotation.Keep

@Keep
data class TranslatedPost(
    val postId: String,
    val title: String,
    val content: String,
    val type: String
)
