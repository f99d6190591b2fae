/*
 * Handles the result of saving a time zone. Only on success does it write the chosen zone into the
 * repository's user info and tell the view model that the save finished.
 */
package app.settings

import app.prefs.ErrorState
import app.prefs.Resource
import app.prefs.SuccessState
import com.branelor.media.settings.ui.TimezoneListViewModel

class TimezoneSelectionSaver(
    private val model: TimezoneListViewModel,
    private val timeZone: String?
) {
    suspend operator fun invoke(result: Resource<*>) {
        if (result is SuccessState) {
            val response = result.data
            // A null timeZone is stored as an empty string. copy keeps every other user info
            // field, and the flow is updated before onTimezoneSaved runs.
            model.repository.userInfoFlow.value = model.repository.userInfoFlow.value.copy(timeZone = timeZone ?: "")
            model.onTimezoneSaved()
        }
        if (result is ErrorState) {
            val response = result.data
        }
        if (result !is ErrorState && result !is SuccessState) {
            val response = result.data
        }
    }
}
