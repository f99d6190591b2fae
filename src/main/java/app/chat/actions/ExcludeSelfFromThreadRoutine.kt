package app.chat.actions

import com.branelor.chat.ui.MessagesThreadViewModel
import com.branelor.chat.ui.models.ThreadUI

// Publishes the thread without the current user among its participants.
suspend fun excludeSelfFromThreadRoutine(model: MessagesThreadViewModel, thread: ThreadUI) =
    model.selectedThread.emit(
        thread.copy(
            participants = thread.participants.filterNot { model.roomInfo.userId == it.id }
        )
    )
