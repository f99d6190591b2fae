/*
 * Shows a paged list of score and schedule items as rows: onCreateViewHolder inflates a row
 * binding and gives it the shared view model, and onBindViewHolder fills it from getItem. Each
 * item's formattedDate string feeds both a date line and a time line, the time going through
 * getDateFromString. Paging updates are compared through DIFF_CALLBACK.
 */
package app.athletics.scores

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.chat.actions.ClickListener
import app.core.common.formatDateOnly
import app.ui.diff.ItemDiffCallback
import com.branelor.media.athletics.ui.AthleticsViewModel
import dates.dateFormats
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import logging.Logger as AppLogger
import media.athletics.binding.AthleticListItemBinding
import androidx.paging.PagingDataAdapter as PagedItemAdapter
import athletics.AthleticsScoreScheduleUI as AthleticsScoreSchedule

class AthleticScoreAdapter(
    val viewModel: AthleticsViewModel
) : PagedItemAdapter<AthleticsScoreSchedule, AthleticScoreViewHolder>(DIFF_CALLBACK) {

    var recyclerView: RecyclerView? = null

    /**
     * Reads the timestamp as year-month-day, a literal T, then 24-hour time, and writes it back
     * out with the app's time pattern, both in the device locale; a string that doesn't match is
     * logged and gives an empty time text.
     */
    private fun getDateFromString(date: String): String {
        return try {
            val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
            val newDate = format.parse(date)
            val calendar = Calendar.getInstance()
            newDate?.let { calendar.time = it }
            SimpleDateFormat(
                dateFormats().timePattern,
                Locale.getDefault()
            ).format(calendar.time)
        } catch (e: ParseException) {
            AppLogger.instance.log(e.message ?: "")
            ""
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AthleticScoreViewHolder {
        return AthleticScoreViewHolder(
            AthleticListItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        ).apply {
            // The layout's own bindings reach the view model through this variable, so it is set
            // once on each inflated row.
            this.viewModel = this@AthleticScoreAdapter.viewModel
        })
    }

    override fun onBindViewHolder(holder: AthleticScoreViewHolder, position: Int) {
        // getItem returns null for placeholders that aren't loaded yet; those rows are skipped
        // here.
        getItem(position)?.let { scoreData ->
            holder.binding.run {
                athleticScore = scoreData
                dateText.text = scoreData.formattedDate?.formatDateOnly()
                timeText.text = scoreData.formattedDate?.let { getDateFromString(it) }
            }
            holder.itemView.setOnClickListener(ClickListener(3, this, scoreData, holder))
        }
    }

    companion object {
        val DIFF_CALLBACK = ItemDiffCallback<AthleticsScoreSchedule>(23)
    }

}
