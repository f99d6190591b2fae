/*
 * Holds one stream entry in domain form: a type tag, a typed message body, the owning class and
 * district, the author, the term and an optional translation.
 */
package com.branelor.rooms.streams.provider.domain

import androidx.annotation.Keep
import com.branelor.rooms.streams.provider.remote.TranslatedContentDTO

/**
 * translated defaults to null, so untranslated entries can leave it out.
 */
@Keep
data class StreamDomain(
    val id: String,
    val type: StreamType,
    val message: StreamMessage,
    val streamObjectId: String,
    val classId: String,
    val districtId: String,
    val postedBy: PostedBy,
    val term: String,
    val translated: TranslatedContentDTO? = null
)
