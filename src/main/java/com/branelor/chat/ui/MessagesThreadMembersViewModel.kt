package com.branelor.chat.ui

import app.chat.ChatRepository
import app.core.common.NavigationViewModel
import app.prefs.Resource
import chat.Participant
import com.branelor.chat.ui.models.RecipientUI
import kotlinx.coroutines.flow.MutableStateFlow

/** The members of a chat thread (loadMembersRoutine fills them from the chat database). */
class MessagesThreadMembersViewModel(
    val messagesThreadRepository: ChatRepository,
) : NavigationViewModel() {

    val members = MutableStateFlow<List<Participant>>(emptyList())

    /** The members as recipients, without the signed-in user (filled by UiStateCollector kind 8). */
    val recipientList = MutableStateFlow<List<RecipientUI>>(emptyList())

    /** The signed-in user, left out of [recipientList]. */
    val currentAccount get() = messagesThreadRepository.roomsInfoRepository.userInfoState.value

    fun updateMessageThreadMembers(result: Resource<List<Participant>>) {
        members.value = result.data.orEmpty()
    }
}
