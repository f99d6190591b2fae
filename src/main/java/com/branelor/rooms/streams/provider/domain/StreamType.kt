/*
 * Kinds of stream entry, one for each StreamMessage case, plus an unspecified value.
 */
package com.branelor.rooms.streams.provider.domain

import androidx.annotation.Keep

@Keep
enum class StreamType {
    STREAM_TYPE_ANNOUNCEMENT, STREAM_TYPE_ASSIGNMENT, STREAM_TYPE_ASSESSMENT, STREAM_TYPE_UNSPECIFIED
}
