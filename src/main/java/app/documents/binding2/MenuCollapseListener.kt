/*
 * Handles search expand and collapse for two fragments picked by kind. Kind 0 casts owner to
 * DocumentsFragment and resets search on collapse. Any other value casts it to StaffFragment,
 * drops the filter item on expand and reinflates staff_menu on collapse, reloading only after a
 * non-empty query. Returning true lets each action proceed.
 */
package app.documents.binding2

import android.view.MenuItem
import com.branelor.core.ui.BaseFragmentVM
import com.branelor.materials.documents.ui.DocumentsFragment
import com.branelor.media.staff.ui.StaffFragment
import com.branelor.palmsc.R

class MenuCollapseListener(val owner: BaseFragmentVM<*>, val kind: Int) : MenuItem.OnActionExpandListener {
    override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
        when (kind) {
            0 -> (owner as DocumentsFragment).listViewModel.resetSearch()
            else -> {
                val f = owner as StaffFragment
                f.binding.toolbar.menu.clear()
                f.binding.toolbar.inflateMenu(R.menu.staff_menu)
                if (f.searchQuery.isNotEmpty()) f.adapter.reload()
            }
        }
        return true
    }

    override fun onMenuItemActionExpand(item: MenuItem): Boolean = when (kind) {
        0 -> true
        else -> {
            val f = owner as StaffFragment
            f.binding.toolbar.menu.removeItem(R.id.menu_filter)
            true
        }
    }
}
