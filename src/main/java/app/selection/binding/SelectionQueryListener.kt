/*
 * Filters the dialog's full list by a case-insensitive substring match on each item's name, on
 * both submit and every text change, and hands the result to the adapter.
 */
package app.selection.binding

import androidx.appcompat.widget.SearchView
import com.branelor.selectionbottomdialog.SelectionBottomSheetDialog
import java.util.Locale

class SelectionQueryListener(
    private val dialog: SelectionBottomSheetDialog<*>
) : SearchView.OnQueryTextListener {

    override fun onQueryTextSubmit(query: String?): Boolean {
        dialog.adapter.submitList(
            dialog.list.filter {
                // Locale.ROOT keeps the lowercase mapping the same whatever the device locale.
                it.name.lowercase(Locale.ROOT).contains(query?.lowercase(Locale.ROOT) ?: "")
            }
        )
        // Returning false leaves the submit to the SearchView's default handling.
        return false
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        dialog.adapter.submitList(
            dialog.list.filter {
                it.name.lowercase(Locale.ROOT).contains(newText?.lowercase(Locale.ROOT) ?: "")
            }
        )
        return false
    }

}
