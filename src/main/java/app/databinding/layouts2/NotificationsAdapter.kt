/*
 * Feeds paged notifications into a RecyclerView. Each row gets its item as the binding model and
 * is bound at once. Its date text is then rewritten by splitting the raw date at the first space
 * and reparsing it. onCreateViewHolder inflates a new binding for each holder, and items are
 * diffed by a shared NewsDiffCallback.
 */
package app.databinding.layouts2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import app.databinding2.ExpandableItemBindingBase
import app.layouts.NewsDiffCallback
import app.notifications2.Notification
import dates.dateFormats
import timber.log.Timber
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class NotificationsAdapter : PagingDataAdapter<Notification, NotificationViewHolder>(
    diffCallback as androidx.recyclerview.widget.DiffUtil.ItemCallback<Notification>
) {
    companion object {
        private val diffCallback = NewsDiffCallback<Notification>(1)
    }

    override fun onBindViewHolder(
        holder: NotificationViewHolder,
        position: Int
    ) {
        with(holder) {
            getItem(position)?.let { entity ->
                binding.expandableTextModel = entity
                // The model is a plain field: a reused row is marked for a rebind by hand.
                binding.invalidateAll()
                // Runs the bindings now instead of on the next frame, so the row shows its new
                // content before the date is written.
                binding.executePendingBindings()
                binding.dateView.text = entity.let { item ->
                    val beginDate = item.date.substringBefore(" ")
                    // For "Mar 5", beginDate is "Mar" and sliceDate is "5". With no space, both
                    // hold the whole string, which is shown unchanged.
                    val sliceDate = item.date.substringAfter(" ", item.date)
                    // Reformats the "MMM d" date with the configured pattern
                    val formattedDate =
                        if (beginDate == sliceDate) sliceDate
                        else try {
                            // The two halves are joined back with a single space and parsed with
                            // the default locale, so month names must be in that locale.
                            val date = SimpleDateFormat(
                                "MMM d",
                                Locale.getDefault()
                            ).parse("$beginDate $sliceDate")
                            val calendar = Calendar.getInstance()
                            calendar.time = date
                            SimpleDateFormat(dateFormats().dayAndMonthNamePattern).format(calendar.time)
                        } catch (e: ParseException) {
                            // If the date cannot be parsed, the message is logged and the row's
                            // date text is left blank.
                            Timber.d(e.message.orEmpty())
                            e.printStackTrace()
                            ""
                        }
                    formattedDate
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = NotificationViewHolder(
        ExpandableItemBindingBase.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )
}
