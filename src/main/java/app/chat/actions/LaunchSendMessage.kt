/*
 * Emits a MessageEdited event on the view model's event channel, switching to its main dispatcher,
 * with the stored action's message id and the translated text.
 */
package app.chat.actions

import app.chat.models.TranslatedMessageContent
import app.prefs.Resource
import com.branelor.chat.ui.MessagesThreadViewModel
import com.bumptech.glide.c_2
import kotlinx.coroutines.withContext

internal class LaunchSendMessage(
    private val viewModel: MessagesThreadViewModel,
    private val messageAction: c_2,
) {

    suspend operator fun invoke(item: Resource<TranslatedMessageContent?>) {
        viewModel.dispatchersProvider.run {
            withContext(main) {
                // A null resource payload or null content is sent as an empty string.
                viewModel.eventChannel.emit(MessageEdited(
                    (messageAction as TranslateMessage).messageId,
                    item.data?.content.orEmpty()))
            }

        }
    }
}
