package com.branelor.rooms.streams.provider.domain

import androidx.annotation.Keep
import com.branelor.attachments.provider.domain.Attachment

/**
 * Sealed, so every message kind lives in this file's module and when-expressions stay exhaustive.
 */
@Keep
sealed class StreamMessage {
    abstract val id: String
    abstract val districtId: String
    abstract val classId: String
    abstract val createdAt: String
    abstract val updatedAt: String
    /**
     * Dates are plain strings here; an empty value can mean unset.
     */
    abstract val deletedAt: String

    // in case its scheduled
    abstract val scheduledAt: String

    abstract val termId: String
    abstract val attachments: List<Attachment>
    abstract val state: String
    abstract val links: List<String>
}
