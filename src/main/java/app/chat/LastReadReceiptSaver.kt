/*
 * Saves a last-read event as a read receipt row; missing thread or participant ids become empty
 * strings, and messageId stays empty because the receipt is not tied to one message.
 */
package app.chat

import com.branelor.chat.provider.repository.remote.models.LastMessageReadAtDTO
import app.entity.ReadReceiptEntity
import app.chat.dao.insertReadReceipt
import app.prefs.unboxLong

internal suspend fun ChatRepository.lastReadReceiptSaver(it: LastMessageReadAtDTO) {
    it.run {
        messagesThreadDao.insertReadReceipt(
            ReadReceiptEntity(
                threadId = chatThreadId ?: "",
                messageId = "",
                userId = participantId ?: "",
                readAtTimestamp = lastMessageReadAt.unboxLong()
            )
        )
    }
}
