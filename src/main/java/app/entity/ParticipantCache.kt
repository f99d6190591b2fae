package app.entity

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Converts a message's attachments to and from the JSON kept in its attachments column; a missing
 * or malformed value reads as no attachments.
 */
class ParticipantCache {

    private val gson = Gson()

    fun toList(value: String?): List<ChatAttachmentEntity> = try {
        gson.fromJson<List<ChatAttachmentEntity>>(value, object : TypeToken<List<ChatAttachmentEntity>>() {}.type)
            ?: emptyList()
    } catch (e: Exception) {
        emptyList()
    }

    fun fromList(list: List<ChatAttachmentEntity>?): String = gson.toJson(list.orEmpty())
}
