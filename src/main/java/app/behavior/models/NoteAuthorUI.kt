package app.behavior.models

/** The teacher who wrote a note; a reply goes to this user. */
data class NoteAuthorUI(
    val id: String,
)
