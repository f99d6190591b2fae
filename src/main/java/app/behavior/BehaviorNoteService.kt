package app.behavior

/** What posts a reply to a behaviour note into the chat thread with the note's author ([BehaviorNoteSender]). */
interface BehaviorNoteService
