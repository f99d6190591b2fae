/*
 * Emits a UiState built from the error banner string resource to the view model's uiState.
 */
package app.chat.actions

import com.branelor.chat.ui.MessagesThreadViewModel
import com.branelor.palmsc.R
import app.prefs.UiState

private suspend fun MessagesThreadViewModel.showErrorBannerLambda() {
    uiState.emit(
        UiState(R.string.error_banner_content)
    )
}
