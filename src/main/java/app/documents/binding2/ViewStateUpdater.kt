/*
 * Wraps a loading flag, a message resource and a retry flag into a ViewState and emits it, inside
 * UiState, on the preview view model's state flow, suspending until the emit completes.
 */
package app.documents.binding2

import app.prefs.UiState
import com.branelor.core.ui.ViewState
import com.branelor.materials.documents.ui.DocumentPreviewViewModel

class ViewStateUpdater(private val viewModel: com.branelor.materials.documents.ui.DocumentPreviewViewModel, private val isLoading: Boolean, private val messageRes: Int, private val showRetry: Boolean) {
    suspend fun update() {
        val uiState = ViewState(isLoading, messageRes, showRetry)
        viewModel.state.emit(UiState(data = uiState))
    }
}
