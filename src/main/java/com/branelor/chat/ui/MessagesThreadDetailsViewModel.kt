package com.branelor.chat.ui

import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavDirections
import app.core.common.NavigationViewModel
import app.chat.ChatRepository
import chatui.ThreadUiMapper
import chat.Participant
import com.branelor.chat.ui.models.MessageUI

class MessagesThreadDetailsViewModel(
    val repository: ChatRepository,
    val messageThreadMapper: ThreadUiMapper
) : NavigationViewModel() {

    /**
     * Starts null; the fragment fills it from its navigation argument in setupViews.
     */
    val threadState = MutableLiveData<MessageUI?>(null)
    /**
     * Each public property is the same instance as its State twin, so writes through either name
     * reach the same observers.
     */
    val thread: MutableLiveData<MessageUI?> = threadState

    val messagesState: MutableLiveData<List<Participant>> = MutableLiveData(emptyList())
    val messages: MutableLiveData<List<Participant>> = messagesState

    /**
     * Starts empty so the list adapter receives an empty list rather than null before any data
     * arrives.
     */
    val loadingState: MutableLiveData<List<Participant>> = MutableLiveData(emptyList())
    val loading: MutableLiveData<List<Participant>> = loadingState

    val refreshingState: MutableLiveData<Boolean> = MutableLiveData(false)
    val refreshing: MutableLiveData<Boolean> = refreshingState

    val submittingState: MutableLiveData<Boolean> = MutableLiveData(false)
    val submitting: MutableLiveData<Boolean> = submittingState

    /**
     * The details binding reads the same data under its own names: the sent list (messages) and
     * the received list (loading), each shown while its flag (refreshing, submitting) is true;
     * its toggles flip the flags.
     */
    @JvmField val attachments: MutableLiveData<List<Participant>> = messagesState
    @JvmField val replies: MutableLiveData<List<Participant>> = loadingState
    @JvmField val attachmentsExpanded: MutableLiveData<Boolean> = refreshingState
    @JvmField val mutableAttachmentsExpanded: MutableLiveData<Boolean> = refreshingState
    @JvmField val repliesExpanded: MutableLiveData<Boolean> = submittingState
    @JvmField val mutableRepliesExpanded: MutableLiveData<Boolean> = submittingState
}
