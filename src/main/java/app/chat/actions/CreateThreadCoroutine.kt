package app.chat.actions

import androidx.appcompat.app.AppCompatDelegate
import com.branelor.chat.ui.MessagesThreadViewModel
import com.branelor.chat.ui.models.ThreadUI
import com.branelor.palmsc.R
import app.chat2.ChatThreadSuccessResult
import app.chat2.FailureState
import app.chat2.LoadingState
import app.classes.ClassItemUI
import app.prefs.UiState

/**
 * Coroutine that creates a new chat thread for the given member list.
 * On success it opens the thread, marks the view as online, and sends thread ready event.
 * On failure, or when no thread is returned, it shows an error banner.
 * On loading it switches to offline mode and opens an empty thread.
 */
class CreateThreadCoroutine(
    private val viewModel: MessagesThreadViewModel,
    private val memberIds: List<String>,
) {
    suspend operator fun invoke() {
        val model = viewModel
        val data = AppCompatDelegate.getApplicationLocales()
        val findResult = model.findChatThreadUseCase.run {
            invoke(
                classId = (model.classRepository.classState.value.data as ClassItemUI).id,
                chatId = model.roomInfo.userId,
                memberIds = memberIds,
            )
        }
        when (findResult) {
            is FailureState -> model.uiState.emit(
                UiState(R.string.error_create_thread_banner_content),
            )
            is ChatThreadSuccessResult -> {
                // A success with null data is handled like a failure and shows the same error
                // banner.
                findResult.data?.let { thread ->
                    model.membersLive.value = false
                    // Online state is set before the thread opens, so views see it as online when
                    // it appears.
                    model.isOffline.emit(false)
                    val threadUi = thread.toThreadUI()
                    model.openThread(threadUi)
                    // The thread id is passed on to send the pending message once the thread
                    // exists.
                    model.sendMessage(threadUi.id)
                    model.eventChannel.emit(ThreadInitState)
                } ?: model.uiState.emit(
                    UiState(R.string.error_create_thread_banner_content),
                )
            }
            // While loading, an empty placeholder thread with no id or members is opened in
            // offline mode.
            is LoadingState -> {
                model.isOffline.emit(true)
                model.openThread(ThreadUI(
                    id = "",
                    participants = emptyList(),
                ))
            }
        }
    }
}
