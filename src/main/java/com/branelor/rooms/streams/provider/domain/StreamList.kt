/*
 * Holds one page of stream entries with tokens for the next and previous pages; the defaults
 * describe a single empty page with zero items.
 */
package com.branelor.rooms.streams.provider.domain

import androidx.annotation.Keep

@Keep
data class StreamList(
    val streamList: List<StreamDomain> = emptyList(),
    val nextPageToken: String = "",
    val previousToken: String = "",
    val totalPages: Int = 1,
    val totalCount: Int = 0
)
