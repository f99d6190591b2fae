/*
 * Emits one Event labelled "Enter Groups" into the shared menu view model's uiState, from a
 * coroutine.
 */
package app.core.common

import app.prefs.Event
import com.branelor.core.ui.SharedMenuViewModel

class EnterGroupsLogCoroutine(private val model: SharedMenuViewModel) {
    suspend fun run() {
        model.uiState.emit(Event("Enter Groups"))
    }
}
