/*
 * Handles one timezone-list Resource for TimezoneListViewModel. On success it maps the items into
 * timezonesState, while error and pending results leave that state untouched.
 */
package app.settings

import app.prefs.ErrorState
import app.prefs.Resource
import app.prefs.SuccessState
import com.branelor.auth.provider.repository.models.TimeZoneItem
import com.branelor.media.settings.ui.TimezoneListViewModel

class TimezoneItemsCollector(
    private val model: TimezoneListViewModel
) {
    suspend operator fun invoke(result: Resource<*>) {
        if (result is SuccessState) {
            // A null payload is mapped as an empty list. timezonesState then receives the mapping
            // of no items rather than keeping its old value.
            val timeZones = result.data as List<TimeZoneItem>?
            model.timezonesState.value = model.timeZoneMapper.mapTimeZones(timeZones ?: emptyList())
        }
        if (result is ErrorState) {
            val msg = result.data as List<TimeZoneItem>?
        }
        if (result !is ErrorState && result !is SuccessState) {
            val pending = result.data as List<TimeZoneItem>?
        }
    }
}
