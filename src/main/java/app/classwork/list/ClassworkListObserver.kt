/*
 * Feeds fragment observers. Kind 0 submits a paged list, possibly null, to the fragment's adapter,
 * and any other kind writes a badge count into the filter chip.
 */
package app.classwork.list

import app.classwork.binding.ClassworkListBinding
import com.branelor.classwork.ui.ClassworkListFragment
import com.branelor.palmsc.R
import androidx.paging.PagedList
import app.assignment.ui.Descriptor
import app.badgemodel.Badge as BadgeRecord

internal class ClassworkListObserver(val kind: Int, val fragment: ClassworkListFragment) : (Any?) -> Unit {
    override fun invoke(input: Any?) {
        when (kind) {
            0 -> { fragment.adapter.submitList(input as PagedList<Descriptor>?) }
            else -> {
                // The count is both the plural quantity and the format argument, so a count of 3
                // picks the plural form and prints 3.
                val value = ((input as BadgeRecord).count.let { fragment.resources.getQuantityString(R.plurals.post_count, it, it) })
                (fragment.requireBinding() as ClassworkListBinding).filterChip.text = value
            }

        }

    }
}
