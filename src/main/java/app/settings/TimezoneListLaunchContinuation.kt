/*
 * Suspends while collecting the view model's timezone flow into a TimezoneListCollector for this
 * fragment.
 */
package app.settings

import com.branelor.media.settings.ui.TimezoneListFragment

class TimezoneListLaunchContinuation(private val timezoneListFragment: TimezoneListFragment) {
    suspend fun collectTimezones() {
        timezoneListFragment.timezoneListViewModel.timezonesStateReadOnly.collect(TimezoneListCollector(timezoneListFragment))
    }
}
