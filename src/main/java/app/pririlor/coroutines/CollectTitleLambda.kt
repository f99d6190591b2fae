/*
 * Shows each emitted selected-class title in the menu header, using the select_class prompt
 * instead when the title is empty.
 */
package app.pririlor.coroutines

import com.branelor.pririlor.RoomsMenuFragment
import com.branelor.palmsc.R
import kotlinx.coroutines.flow.collectLatest

suspend fun CollectTitleLambda(fragment: RoomsMenuFragment) {
    fragment.viewModel.selectedClass.collectLatest { selectedClassState ->
        val title = selectedClassState.data.title
        // The string resource is only looked up when the title is empty.
        fragment.binding.tvRoomsMenuSelectedClass.text =
            title.ifEmpty { fragment.getString(R.string.select_class) }
    }
}
