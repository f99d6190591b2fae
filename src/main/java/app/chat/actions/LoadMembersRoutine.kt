package app.chat.actions

import com.branelor.chat.ui.MessagesThreadMembersViewModel

// Collects the participants of the given chat thread into the view model.
suspend fun loadMembersRoutine(model: MessagesThreadMembersViewModel, chatThreadId: String) = model.messagesThreadRepository
    .loadChatParticipantsFlow(chatThreadId)
    .collect {
        // Called once per emission, so the member list is replaced each time the participants flow
        // emits.
        model.updateMessageThreadMembers(it)
    }
