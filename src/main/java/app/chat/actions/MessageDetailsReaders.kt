package app.chat.actions

import androidx.lifecycle.viewModelScope
import app.chat.ChatRepository
import app.chat.adapters.ParticipantListAdapter
import app.chat.dao.getChatParticipantsByThreadId
import app.prefs.parseTimestamp
import chat.Participant
import com.branelor.chat.provider.domain.models.Message
import com.branelor.chat.ui.MessagesThreadDetailsFragment
import com.branelor.chat.ui.MessagesThreadDetailsViewModel
import com.branelor.chat.ui.models.MessageUI
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * The message's details: the thread's members other than its author, split by their read receipts
 * in the chat database into those for whom the message is still pending (not read yet) and those
 * who cleared it (read it at or after it was sent).
 */
fun ChatRepository.getPendingMessages(message: Message): Flow<List<Participant>> = flow {
    emit(readersOf(message, seen = false))
}

/** The members other than the author who have read the message (see [getPendingMessages]). */
fun ChatRepository.clearPendingMessages(message: Message): Flow<List<Participant>> = flow {
    emit(readersOf(message, seen = true))
}

private suspend fun ChatRepository.readersOf(message: Message, seen: Boolean): List<Participant> {
    val stored = fetchThreadDetails(message.deliveryId)
    val sentAt = stored.createdAt.parseTimestamp() ?: Long.MAX_VALUE
    val readers = stored.readReceipts.filter { it.readAtTimestamp >= sentAt }.map { it.userId }.toSet()
    return messagesThreadDao.getChatParticipantsByThreadId(stored.chatThreadId).participants
        .map { mapper.toChatParticipant(it) }
        .filter { it.userId != stored.createdBy.userId && (it.userId in readers) == seen }
}

/** Kind 0 fills the members the message is pending for, any other kind those who have read it. */
class ThreadDetailsCollector(
    private val model: MessagesThreadDetailsViewModel,
    private val kind: Int,
) : FlowCollector<List<Participant>> {
    override suspend fun emit(value: List<Participant>) {
        if (kind == 0) model.loadingState.value = value else model.messagesState.value = value
    }
}

/** The details view model maps the shown message back to the stored one. */
val MessagesThreadDetailsViewModel.mapper: MessageDetailsMapper get() = MessageDetailsMapper

object MessageDetailsMapper {
    fun toMessage(message: MessageUI): Message = message.toMessage()
}

/** While the details show, each read receipt the thread's socket brings sorts the members again. */
suspend fun collectThreadDetails(model: MessagesThreadDetailsViewModel) {
    model.repository.readCount.collect {
        val message = model.threadState.value ?: return@collect
        model.viewModelScope.launch { message.setMessageState(model) }
        model.viewModelScope.launch { message.clearMessageState(model) }
    }
}

fun MessagesThreadDetailsFragment.getThreadDetailsViewModel(): MessagesThreadDetailsViewModel = messageDetailsViewModel

/** The details lists reach ThreadDetailsLambda as plain lists; they hold the message's members. */
@Suppress("UNCHECKED_CAST")
fun ParticipantListAdapter.submitList(list: List<MessageUI>) = submitList(list as List<Any?> as List<Participant>)

/** The details lambda calls the two sorting steps on the message, with the view model as argument. */
suspend fun MessageUI.setMessageState(model: MessagesThreadDetailsViewModel) = model.setMessageState(this)

suspend fun MessageUI.clearMessageState(model: MessagesThreadDetailsViewModel) = model.clearMessageState(this)
