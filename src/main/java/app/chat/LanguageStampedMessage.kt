/*
 * Stores a copy of the message with a translation stamped with the device language; if no
 * translated content arrived, the content is an empty string.
 */
package app.chat

import app.prefs.Resource
import app.chat.models.TranslatedMessageContent
import app.chat.models.Translation
import com.branelor.chat.provider.domain.models.Message
import java.util.Locale

public suspend fun ChatRepository.languageStampedMessage(
    message: Message,
    it: Resource<TranslatedMessageContent>,
) {
    val newMessage = message.copy(
        translation = Translation(
            content = it.data?.content ?: "",
            language = Locale.getDefault().language
        )
    )
    insertMessage(newMessage)
}
