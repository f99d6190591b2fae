/*
 * Callback that acts on kind. With 0 it submits a paged list of posts to the fragment's adapter,
 * with 1 it asks the view model to refresh and clear, and with any other kind it shows a post
 * count from a BadgeRecord on the chip.
 */
package app.streams

import androidx.paging.PagedList
import badges.BadgeRecord
import app.streams.model.StreamPostUi
import com.branelor.palmsc.R
import com.branelor.rooms.streams.ui.StreamsFragment

class StreamsFragmentLambda(val fragment: StreamsFragment, val kind: Int) :
    Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val pagedList = value as PagedList<StreamPostUi>
                fragment.adapter.submitList(pagedList)
            }

            1 -> fragment.viewModel.refreshAndClear()
            else -> {
                val count = (value as BadgeRecord).count
                // The count both picks the plural form and fills it in, e.g. 3 gives the form for
                // three with 3 inserted.
                fragment.binding.chip.text =
                    fragment.resources.getQuantityString(R.plurals.post_count, count, count)
            }
        }
    }
}
