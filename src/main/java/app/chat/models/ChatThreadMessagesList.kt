/*
 * One page of thread messages, with tokens for the next and previous pages plus overall counts.
 */
package app.chat.models

import com.branelor.chat.provider.domain.models.Message

data class ChatThreadMessagesList(
    val messages: List<Message>,
    val nextPageToken: String,
    val previousPageToken: String,
    val totalCount: Int,
    val totalPages: Int,
    val participants: List<String>
)
