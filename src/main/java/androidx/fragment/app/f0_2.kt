package androidx.fragment.app

import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import com.branelor.media.athletics.ui.AthleticsFragment
import com.branelor.palmsc.R
import com.branelor.selectionbottomdialog.SelectionBottomSheetDialog

/**
 * One listener type serves several screens; kind picks the screen and target must be the type that
 * branch casts to. Kind 9: the athletics toolbar, whose calendar item shows or hides the calendar.
 * Kind 16: the selection sheet's search field.
 */
class f0_2(val kind: Int, val target: Any) : Toolbar.OnMenuItemClickListener, SearchView.OnCloseListener {

    override fun onMenuItemClick(item: MenuItem): Boolean = when (kind) {
        else -> if (item.itemId == R.id.athletics_menu_calendar) {
            (target as AthleticsFragment).viewModel.toggleCalendar()
            true
        } else false
    }

    override fun onClose(): Boolean = when (kind) {
        else -> with(target as SelectionBottomSheetDialog<*>) {
            // Closing the search brings back the sheet's title header that opening it replaced
            // with the back button (ClickDispatcher kind 24); false lets the search view collapse.
            binding.titleView.visibility = View.VISIBLE
            binding.backButton.visibility = View.GONE
            false
        }
    }
}
