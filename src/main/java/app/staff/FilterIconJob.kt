/*
 * Restyles the toolbar's filter button to show whether a school filter is set, with null meaning
 * none.
 */
package app.staff

import android.view.View
import com.branelor.media.staff.ui.StaffFragment
import com.branelor.palmsc.R
import app.core.common.resolveThemeColor
import items.SchoolItem
class FilterIconJob(private val fragment: StaffFragment) {

    fun run(it: SchoolItem?) {
        fragment.binding.toolbar.getChildAt(0).findViewById<View>(R.id.menu_filter)?.run {
            setBackgroundResource(R.drawable.circle_menu_item_primary)
            // A selected school gives a fully opaque circle; with none the circle is nearly
            // transparent (25 of 255).
            background.alpha = if (it != null) 255 else 25
        }
        fragment.binding.toolbar.menu.findItem(R.id.menu_filter).icon?.setTint(
            resolveThemeColor(
                fragment.requireContext(),
                if (it != null) R.attr.colorOnPrimary else R.attr.colorPrimary
            )
        )
    }
}
