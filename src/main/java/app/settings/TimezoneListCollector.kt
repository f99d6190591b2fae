/*
 * Passes each emitted timezone list to the fragment's adapter, then selects the entry named in the
 * navigation argument.
 */
package app.settings

import com.branelor.media.settings.ui.TimezoneListFragment
import kotlinx.coroutines.flow.FlowCollector
import app.timezone.TimeZoneUI

class TimezoneListCollector(private val timezoneListFragment: TimezoneListFragment) : FlowCollector<List<TimeZoneUI>> {
    override suspend fun emit(timezones: List<TimeZoneUI>) {
        timezoneListFragment.timezoneAdapter.submitList(timezones)

        if (timezones.isEmpty()) return
        val selectedTimezoneId = timezoneListFragment.navArgs.timeZone
        // If no name matches, the current selection is left as it is.
        timezones.firstOrNull { it.name == selectedTimezoneId }?.let {
            timezoneListFragment.timezoneListViewModel.setSelectedTimeZone(it)
        }
    }
}
