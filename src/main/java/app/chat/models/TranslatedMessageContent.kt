/*
 * Holds translated content keyed by the id of its source message.
 */
package app.chat.models

data class TranslatedMessageContent(
    val messageId: String,
    val content: String
) {
    override fun toString(): String {
        return "TranslatedMessageContent(messageId=$messageId, content=$content)"
    }
}
