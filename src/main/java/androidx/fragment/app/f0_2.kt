package androidx.fragment.app

import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import com.branelor.media.athletics.ui.AthleticsFragment
import com.branelor.palmsc.R
import com.branelor.selectionbottomdialog.SelectionBottomSheetDialog

/**
 * One listener type serves several screens; kind picks the branch and target must be the type that
 * branch casts to. Kind 9: the athletics toolbar, whose calendar item shows or hides the calendar;
 * kind 16: the selection dialog's search field closing.
 */
class f0_2(val kind: Int, val target: Any) : Toolbar.OnMenuItemClickListener, SearchView.OnCloseListener {

    override fun onMenuItemClick(item: MenuItem): Boolean = when (kind) {
        else -> if (item.itemId == R.id.athletics_menu_calendar) {
            (target as AthleticsFragment).viewModel.toggleCalendar()
            true
        } else false
    }

    override fun onClose(): Boolean = when (kind) {
        16 -> {
            // The selection dialog's search closes: the header shows its title again in place of
            // the back button the search click showed. false keeps SearchView's own close.
            with((target as SelectionBottomSheetDialog<*>).binding) {
                titleView.visibility = View.VISIBLE
                backButton.visibility = View.GONE
            }
            false
        }
        else -> throw IllegalStateException("kind $kind has no close branch")
    }
}
