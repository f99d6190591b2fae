package app.chat

import com.branelor.chat.provider.repository.remote.models.LastMessageReadAtDTO
import app.entity.ReadReceiptEntity
import app.prefs.unboxLong

internal suspend fun ChatRepository.lastReadReceiptSaver(it: LastMessageReadAtDTO) {
    it.run {
        // Missing thread or user ids are stored as empty strings, and the receipt is not tied to
        // any particular message.
        chatDao.insertReadReceipt(
            ReadReceiptEntity(
                threadId = threadId ?: "",
                messageId = "",
                userId = userId ?: "",
                readAtTimestamp = lastMessageReadAt.unboxLong()
            )
        )
    }
}
