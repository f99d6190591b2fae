/*
 * Loads a chat by id and publishes it as a ThreadUI title event. On a SuccessState it starts a
 * separate IO job that marks the thread read in the database and does not wait for it. It then
 * maps the participants and sends the ThreadUI to the view model; any other result is ignored.
 */
package app.chat.actions

import androidx.lifecycle.viewModelScope
import app.chat.models.Chat
import app.chat.model.ParticipantUI
import app.prefs.Event
import app.prefs.SuccessState
import com.branelor.chat.ui.MessagesListViewModel
import com.branelor.chat.ui.models.ThreadUI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ThreadLoader(
    private val viewModel: MessagesListViewModel,
    private val threadId: String,
) {
    suspend operator fun invoke() {
        val result = viewModel.repository.loadChat(threadId)

        if (result is SuccessState) {
            // Throws ClassCastException if the success payload is not a Chat.
            val chat = result.data as Chat
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                ThreadDbLoader(viewModel, threadId).invoke()
            }
            val mapper = viewModel.chatMapper
            chat.run {
                val participants = mutableListOf<ParticipantUI>()
                participants.addAll(this.participants.map { participant ->
                    mapper.getThreadParticipantUI(participant)
                })

                val thread = ThreadUI(
                    id = id,
                    wards = wards.joinToString(),
                    participants = participants,
                    threadType = threadType,
                    lastMessageReadAt = lastMessageReadAt,
                    title = title
                )
                viewModel.onTitleLoadingEvent(Event(thread))
            }
        }
    }
}
