package app.chat.actions

import com.branelor.chat.ui.models.RecipientUI

/**
 * What the thread screen asks its view model to do.
 */
abstract class MessagesThreadActions {

    /**
     * A chip's close icon takes the recipient off the new thread.
     */
    data class RecipientMessagesClickRemove(val recipient: RecipientUI) : MessagesThreadActions()

}
