/*
 * Closed set of three stream filter values, kept whole by @Keep.
 */
package com.branelor.rooms.streams.provider.domain

import androidx.annotation.Keep

@Keep
enum class StreamFilter {
    FILTER_CREATED, FILTER_SUBMITTED, FILTER_PUBLISHED
}
