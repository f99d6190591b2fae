/*
 * Runs the forms search. Each text change cancels any pending search and updates the empty text
 * and list visibility at once. Text of three or more characters starts a delayed job that sets the
 * data source query and invalidates the paging source, while cleared text resets the query at
 * once.
 */
package app.sytalix.list

import android.view.View
import androidx.appcompat.widget.SearchView
import app.prefs.isPositive
import app.prefs.isZero
import com.branelor.media.sytalix.ui.FormsV2ListFragment
import com.branelor.palmsc.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.core.common.hideKeyboard

class SearchQueryListener(
    val fragment: FormsV2ListFragment,
) : SearchView.OnQueryTextListener {
    override fun onQueryTextSubmit(query: String?): Boolean {
        // the search view must already be set up when a query is submitted
        fragment.searchView
        // Submitting only hides the keyboard; returning true keeps SearchView from its default
        // submit handling.
        fragment.binding.root.hideKeyboard(fragment.searchView)
        return true
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        // the count-down job stays unset until the first query long enough to search
        runCatching { fragment.textChangeCountDownJob }.getOrNull()?.let {
            if (it.isActive) it.cancel()
        }

        newText?.let {
            fragment.binding.emptyText.text =
                if(it.length<3)
                    fragment.getString(R.string.search_label)
                else
                    fragment.getString(R.string.no_forms)

            // For "ab" the prompt shows and the list is gone; for empty text the empty text shows
            // only when there are no items, and the list stays gone.
            fragment.binding.emptyText.visibility =
                if (fragment.listAdapter.itemCount.isZero() ||
                    it.length.isPositive() && it.length < 3
                ) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

            fragment.binding.recyclerView.visibility =
                if (fragment.listAdapter.itemCount.isZero() || it.length < 3) {
                    View.GONE
                } else {
                    View.VISIBLE
                }

            // Since each keystroke cancels the previous job, only text left unchanged for 800 ms
            // reaches the data source; one or two characters keep the current query.
            if (it.length >= 3) {
                fragment.textChangeCountDownJob = CoroutineScope(Dispatchers.Main).launch {
                    delay(800L)
                    fragment.viewModel.formsDataSourceFactory.query = it
                    fragment.viewModel.formsDataSourceFactory.pagingSource?.invalidate()
                }
            } else if (it.length.isZero()) {
                fragment.viewModel.formsDataSourceFactory.query = ""
                fragment.viewModel.formsDataSourceFactory.pagingSource?.invalidate()
            }
        }

        // Returning false lets SearchView go on with its own handling of the change.
        return false
    }
}
