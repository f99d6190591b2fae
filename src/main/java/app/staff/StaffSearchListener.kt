package app.staff

import androidx.appcompat.widget.SearchView
import com.branelor.media.staff.ui.StaffFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.prefs.notEqual
import android.view.MenuItem
import kotlinx.coroutines.Job

class StaffSearchListener(private val fragment: StaffFragment) : SearchView.OnQueryTextListener {

    /**
     * Submitting only hides the keyboard; the search already runs on text change.
     */
    override fun onQueryTextSubmit(query: String?): Boolean {
        fragment.searchView.clearFocus()
        return true
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        // Cancels the pending debounce so only the latest text reaches the view model.
        fragment.footerAdapter?.cancel()
        newText?.let { query ->
            val q = query.takeIf {
                // when the last character is being removed, query length goes to 0, use this as notifying the VM on this event
                query.isEmpty() || query.length >= 2
            }.takeIf {
                // skip a query equal to the last one
                query notEqual fragment.searchQuery
            }.takeIf {
                // search is still active
                fragment.searchItem.isActionViewExpanded
            }
            // Null when the text is one character, unchanged, or the search view is collapsed.
            if (q != null) {
                fragment.footerAdapter = CoroutineScope(Dispatchers.Main).launch {
                    // Waits 800 ms; a newer keystroke cancels this job before the query is
                    // applied.
                    delay(800)
                    fragment.searchQuery = q
                    fragment.viewModel.onQueryChanged(q)
                }
            }
        }
        // Returning false leaves default handling to the SearchView.
        return false
    }
}

/** The fragment's search view, item and pending search as this listener reads them. */
val StaffFragment.searchView: SearchView
    get() = searchActionView()!!

val StaffFragment.searchItem: MenuItem
    get() = searchMenuItem()

var StaffFragment.footerAdapter: Job?
    get() = pendingSearch
    set(value) {
        pendingSearch = value
    }
