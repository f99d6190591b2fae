/*
 * A form field whose answer is its mutable list of attachments. It counts as answered once the
 * list has any entry, and it has an error only when it is required and the list is empty.
 */
package app.model

import attachment.AttachmentUI as Attachment

class AttachmentQuestion(
    id: Int,
    title: String,
    description: String,
    required: Boolean,
    position: Int,
) : FieldItem(id, title, description, required, position) {
    val answerAttachments: MutableList<Attachment> = ArrayList()

    override val answer: Any
        get() = answerAttachments

    override val isAnswered: Boolean
        get() = answerAttachments.isNotEmpty()

    override val hasError: Boolean
        get() = required && answerAttachments.isEmpty()
}
