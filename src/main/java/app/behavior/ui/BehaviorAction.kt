package app.behavior.ui

/** What the behaviour tabs ask their shared view model to do with a note. */
sealed interface BehaviorAction
