/*
 * Shows time zones in a lifecycle-aware list. Each row is inflated with data binding, given the
 * shared TimezoneListViewModel and bound to its TimeZoneUI item. A name search narrows the list by
 * submitting a filtered copy of the view model's current time zones.
 */
package app.settings

import android.view.LayoutInflater

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import app.ui.adapter.LifecycleAwareAdapter
import app.ui.adapter.LifecycleViewHolder
import app.settings2.TimezoneItemBinding
import java.util.Locale
import app.layouts.NewsDiffCallback
import app.timezone.TimeZoneUI

import com.branelor.media.settings.ui.TimezoneListViewModel
import com.branelor.palmsc.R

class TimezoneListAdapter(private val viewModel: TimezoneListViewModel) :
    LifecycleAwareAdapter<Any, LifecycleViewHolder>(DIFF_CALLBACK) {

    companion object {
        private val DIFF_CALLBACK = NewsDiffCallback<Any>(2)
    }

    override fun onBindViewHolder(holder: LifecycleViewHolder, position: Int) {
        // Holders of any other type are left unbound.
        if (holder is TimezoneViewHolder) {
            // Items are typed as Any, so every item must be a TimeZoneUI or this cast throws.
            val timezone: TimeZoneUI = getItem(position) as TimeZoneUI
            holder.binding.item = timezone
        }
    }

    override fun createHolder(parent: RecyclerView, viewType: Int): LifecycleViewHolder {
        // Passing false keeps the inflater from attaching the row, because RecyclerView attaches
        // it itself; the view model is set before the holder is returned.
        val item = DataBindingUtil.inflate<TimezoneItemBinding>(
            LayoutInflater.from(parent.getContext()), R.layout.timezone_list_item, parent, false
        )
        item.viewModel = viewModel
        return TimezoneViewHolder(item)
    }

    /**
     * Shows the zones whose name contains [query], ignoring case; an empty query shows them all.
     */
    fun timezoneSearchFilter(query: String) {
        // Each search starts from the view model's full list, not the one on screen, so deleting
        // characters from the query brings rows back.
        val timezones = viewModel.timezonesStateReadOnly.value
        submitList(
            if (query.isEmpty()) timezones
            else timezones.filter { it.name.lowercase(Locale.ROOT).contains(query.lowercase(Locale.ROOT)) }
        )
    }

}
