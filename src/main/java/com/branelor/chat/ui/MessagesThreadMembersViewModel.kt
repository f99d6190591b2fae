package com.branelor.chat.ui

import app.chat.ChatRepository
import app.core.common.NavigationViewModel
import app.prefs.Resource
import chat.Participant
import kotlinx.coroutines.flow.MutableStateFlow

/** The members of a chat thread (loadMembersRoutine fills them from the chat database). */
class MessagesThreadMembersViewModel(
    val messagesThreadRepository: ChatRepository,
) : NavigationViewModel() {

    val members = MutableStateFlow<List<Participant>>(emptyList())

    fun updateMessageThreadMembers(result: Resource<List<Participant>>) {
        members.value = result.data.orEmpty()
    }
}
