/*
 * Routes observed data to a CalendarView: kind 0 submits it as the month list; any other kind sets
 * the pager to that index without animation.
 */
package app.calendar

import com.branelor.calendar.ui.CalendarView

class CalendarObserver(private val calendarView: CalendarView, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        when (kind) {
            0 -> {
                val months = data as List<CalendarMonth>
                calendarView.adapter.submitList(months)
            }
            else -> {
                calendarView.binding.monthsPager.setCurrentItem(data as Int, false)
            }
        }
    }
}
