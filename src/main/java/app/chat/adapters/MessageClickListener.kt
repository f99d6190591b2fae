/*
 * Handles a click on a message row by choosing an action from the position given at construction.
 * Position 0, and any position outside 0 to 2, opens message options. Position 1 navigates to
 * assignment submission, and position 2 hands the message to the view model.
 */
package app.chat.adapters

import android.view.View
import app.chat.actions.SubmitAssignmentNavArgs
import com.branelor.chat.ui.models.AssociationUI
import com.branelor.chat.ui.models.MessageUI

class MessageClickListener(
    val adapter: MessagesThreadAdapter,
    val message: MessageUI,
    val position: Int
) : View.OnClickListener {
    override fun onClick(it: View?) {
        // position picks which of the shared click actions runs
        when (position) {
            0 -> {
                adapter.onMessageOptionsClicked(message)
            }
            // Requires the message's association to be an AssignmentUI, whose id becomes the
            // navigation argument.
            1 -> {
                adapter.viewModel.navigate(
                    SubmitAssignmentNavArgs(
                        (message.associationUI as AssociationUI.AssignmentUI).id
                    )
                )
            }
            2 -> {
                adapter.viewModel.handleMessage(message)
            }
            else -> adapter.onMessageOptionsClicked(message)
        }
    }
}
