/*
 * One callback type serves two subscriptions, picked by kind: 0 handles filter events, and any
 * other value handles a school selection.
 */
package app.staff

import com.branelor.media.staff.ui.StaffFragment
import domain.AthleticsFilterEvent
import domain.ChatStatus
import items.SchoolItem
class StaffFragmentCallback(private val kind: Int, private val fragment: StaffFragment) : (Any?) -> Unit {
    override fun invoke(t: Any?) {
        when (kind) {
            0 -> {
                // Filter events for other statuses are ignored; a value of the wrong type in t
                // throws on the cast.
                val event = (t as AthleticsFilterEvent).takeIf { it.status == ChatStatus.STAFF }
                if (event != null) {
                    fragment.viewModel.updateFilterDepartments(event.filterList)
                }
            }

            else -> {
                val school = t as SchoolItem
                fragment.viewModel.onStaffSelected(school)
            }
        }
    }
}
