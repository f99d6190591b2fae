package app.behavior.models

/** A teacher's note to the student as the notes list shows it; [isExpanded] opens its reply box. */
data class NoteUI(
    val id: String,
    val title: String,
    val author: NoteAuthorUI,
    val message: String,
    val date: String,
    val isExpanded: Boolean,
    val canReply: Boolean,
)
