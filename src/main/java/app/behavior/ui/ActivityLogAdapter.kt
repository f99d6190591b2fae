/*
 * Shows ActivityLogUI entries as rows in a list. createHolder inflates the row through data
 * binding and wraps it in an ActivityLogViewHolder. onBindViewHolder casts each holder back to
 * that type and fills in the date, value and title. The two methods must stay in step on the
 * holder type.
 */
package app.behavior.ui

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.behavior.databinding.ActivityLogItemBinding
import app.behavior.models.ActivityLogUI
import app.layouts.NewsDiffCallback
import app.ui.adapter.LifecycleAwareAdapter
import app.ui.adapter.LifecycleViewHolder
import com.branelor.palmsc.R
import kotlin.math.abs

class ActivityLogAdapter : LifecycleAwareAdapter<ActivityLogUI, LifecycleViewHolder>(DIFF_CALLBACK) {

    override fun onBindViewHolder(holder: LifecycleViewHolder, position: Int) {
        // This cast throws unless createHolder produced the holder, which it always does here.
        val binding = (holder as ActivityLogViewHolder).binding
        val item = getItem(position)
        binding.dateText.text = item.createdAt
        val ctx = binding.valueText.context
        with(binding.valueText) {
            // Only these three type strings set valueText, and any other type leaves it untouched.
            // Positive values are passed as they are, while negative and reward values go through
            // abs, so -5 is formatted as 5.
            when (item.type) {
                "INCENTIVE_POSITIVE" ->
                    text = String.format(
                        ctx.getString(R.string.positive_incentive_text_log, item.value)
                    )
                "INCENTIVE_NEGATIVE" ->
                    text = String.format(
                        ctx.getString(R.string.negative_incentive_text_log, abs(item.value))
                    )
                "INCENTIVE_REWARD" ->
                    text = String.format(
                        ctx.getString(R.string.rewards_incentive_text_log, abs(item.value))
                    )
            }
        }
        binding.titleText.text = item.title
    }

    override fun createHolder(parent: RecyclerView, viewType: Int): LifecycleViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val layoutId = R.layout.activity_log_list_item
        val binding = DataBindingUtil.inflate<ActivityLogItemBinding>(
            inflater, layoutId, parent, false, null
        )
        return ActivityLogViewHolder(binding)
    }

    companion object {
        /**
         * Kept in the companion object, so every adapter instance shares one diff callback.
         */
        val DIFF_CALLBACK = NewsDiffCallback<ActivityLogUI>(4)
    }
}
