package chatactions

import app.chat.actions.MessagesThreadActions

/**
 * Tells the thread screen that no more recipients can be picked.
 */
class SetDefaultSchoolAction private constructor() : MessagesThreadActions() {
    companion object {
        @JvmField
        val MAX_REACHED = SetDefaultSchoolAction()
    }
}
