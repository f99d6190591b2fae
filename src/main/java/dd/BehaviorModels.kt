package dd

/** The behaviour list models under the names the notes and rewards rows use. */
typealias NoteUI = app.behavior.models.NoteUI

typealias NoteAuthorUI = app.behavior.models.NoteAuthorUI

typealias RewardUI = app.behavior.models.IncentiveUI
