package app.behavior.ui

import app.behavior.models.NoteUI

/**
 * Behavior action that carries the note to open.
 */
class OpenNoteAction(val note: NoteUI) : BehaviorAction
