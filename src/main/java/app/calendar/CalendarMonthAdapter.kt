/*
 * Shows a list of calendar months, where each month row holds its own nested list of day cells;
 * every created row gets a new CalendarDayAdapter sharing the one viewModel.
 */
package app.calendar

import android.view.LayoutInflater
import android.view.ViewGroup
import app.calendar.databinding.CalendarMonthItemBinding
import app.ui.adapter.AssignmentListAdapter
import app.ui.diff.ItemDiffCallback

class CalendarMonthAdapter(val viewModel: CalendarViewModel) :
    AssignmentListAdapter<CalendarMonth, CalendarMonthViewHolder>(DIFF_CALLBACK, 1) {
    companion object {
        val DIFF_CALLBACK = ItemDiffCallback<CalendarMonth>(8)
    }

    override fun onBindViewHolder(holder: CalendarMonthViewHolder, position: Int) {
        val calendarMonth = getItem(position)
        (holder.binding.monthDayList.adapter as? CalendarDayAdapter)?.submitList(calendarMonth.days)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CalendarMonthViewHolder(
            CalendarMonthItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ).also {
                it.monthDayList.adapter = CalendarDayAdapter(viewModel)
            }
        )
}
