/*
 * Emits a UiState carrying the chat_max_images string resource to uiState.
 */
package app.chat.actions

import app.prefs.UiState
import com.branelor.chat.ui.MessagesThreadViewModel
import com.branelor.palmsc.R

suspend fun MessagesThreadViewModel.showMaxImages() {
    uiState.emit(UiState(R.string.chat_max_images))
}
