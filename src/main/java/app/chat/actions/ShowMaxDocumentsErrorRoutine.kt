/*
 * Emits a UI state carrying the maximum documents message to uiState.
 */
package app.chat.actions

import com.branelor.chat.ui.MessagesThreadViewModel
import com.branelor.palmsc.R
import app.prefs.UiState

suspend fun showMaxDocumentsErrorRoutine(model: MessagesThreadViewModel) = model.uiState.emit(
    UiState(R.string.chat_max_documents)
)
