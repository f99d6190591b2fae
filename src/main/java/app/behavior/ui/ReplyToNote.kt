package app.behavior.ui

import app.behavior.models.NoteUI

/**
 * Behavior action that pairs a note with reply text. Data class equality compares both fields.
 */
data class ReplyToNote(
    val note: NoteUI,
    val message: String
) : BehaviorAction
