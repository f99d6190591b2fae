/*
 * Fetches the schools and emits true when exactly one is returned. A null list emits false, and a
 * result that is not Success emits nothing.
 */
package app.settings

import com.branelor.media.settings.ui.SettingsViewModel
import kotlinx.coroutines.flow.FlowCollector
import result.Success

class ObserveSelectionCount(private val model: SettingsViewModel) {
    suspend operator fun invoke(emit: FlowCollector<Boolean>) {
        when (val result = model.schoolsUseCase.fetchSchool()) {
            is Success -> {
                val isSingle = result.result?.size == 1
                emit.emit(isSingle)
            }

            else -> {}
        }
    }
}
