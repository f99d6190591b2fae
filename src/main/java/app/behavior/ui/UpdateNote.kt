package app.behavior.ui

/** The notes list's expand/collapse action, as its rows name it. */
typealias UpdateNote = OpenNoteAction
