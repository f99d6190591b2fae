package app.core.common

import app.prefs.UiState
import com.branelor.core.ui.SharedMenuViewModel

class EnterGroupsLogCoroutine(private val model: SharedMenuViewModel) {
    suspend fun run() {
        model.uiState.a(UiState("Enter Groups"))
    }
}
