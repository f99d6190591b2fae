/*
 * Shows CalendarDay items in a RecyclerView through data binding. Each holder's binding gets the
 * shared CalendarViewModel and four drawable resource ids once, when it is created. Binding a
 * position then only sets that position's day on the binding.
 */
package app.calendar

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.calendar.databinding.CalendarDayItemBinding
import app.ui.adapter.LifecycleAwareAdapter
import app.ui.adapter.LifecycleViewHolder
import app.ui.diff.ItemDiffCallback
import com.branelor.palmsc.R

class CalendarDayAdapter(private val viewModel: CalendarViewModel) : LifecycleAwareAdapter<CalendarDay, LifecycleViewHolder>(DIFF_CALLBACK) {
    override fun createHolder(parent: RecyclerView, viewType: Int): LifecycleViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Passing false for attachToRoot leaves adding the item view to the RecyclerView itself.
        val binding = CalendarDayItemBinding.inflate(inflater, parent, false).apply {
            vm = viewModel
            todayForeground = R.drawable.calendar_day_item_fg_today
            selectedForeground = R.drawable.calendar_day_item_fg_selected
            eventDot = R.drawable.circle_small_primary_color
            noEventDot = R.drawable.circle_small_transparent
        }
        return CalendarDayViewHolder(binding)
    }

    /**
     * The cast holds because createHolder only ever returns a CalendarDayViewHolder.
     */
    override fun onBindViewHolder(holder: LifecycleViewHolder, position: Int) {
        (holder as CalendarDayViewHolder).binding.apply {
            day = getItem(position)
        }
    }

    companion object {
        private val DIFF_CALLBACK = ItemDiffCallback<CalendarDay>(7)
    }
}
