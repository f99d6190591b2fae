/*
 * Pairs a note's text with its class, author and creation time, and flags whether the note is
 * translated.
 */
package app.pbis

data class PbisNote(
    val id: String,
    val classId: String,
    val note: String,
    val author: PbisAuthor,
    val createdAt: String,
    val isTranslated: Boolean
)
