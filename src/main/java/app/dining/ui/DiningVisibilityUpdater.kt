/*
 * Sets which parts of the dining screen are visible from the adapter's load states and item count.
 * Once a refresh has finished, the first loaded menu is also written to the view model's
 * loadingState. The fragment's adapter must already hold the data those states describe.
 */
package app.dining.ui

import android.view.View
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import app.prefs.isGreaterThanZero
import app.prefs.isNullOrZero
import com.branelor.media.dining.ui.DiningFragment

class DiningVisibilityUpdater(
    val fragment: DiningFragment
) : suspend (CombinedLoadStates) -> Unit {
    override suspend fun invoke(loadStates: CombinedLoadStates) {
        // Only NotLoading counts as finished; while a refresh is Loading or has ended in Error,
        // every view handled here is hidden.
        val isComplete = loadStates.refresh is LoadState.NotLoading

        if (isComplete && fragment.diningAdapter.itemCount.isGreaterThanZero()) {
            // The snapshot is a copy of the loaded items, and its first entry can be null for a
            // position not yet loaded, which then leaves loadingState unchanged.
            val first = fragment.diningAdapter.snapshot().firstOrNull()
            if (first != null) {
                fragment.getViewModel().loadingState.value = first
            }
        }

        val binding = DiningFragment.getBinding(fragment)
        binding.clDiningFragment.setVisibility(if (isComplete) View.VISIBLE else View.GONE)

        // Menu details are shown only once loading finished with items; otherwise the empty text is shown
        fragment.requireBinding().nsvDining.setVisibility(
            if (isComplete && fragment.diningAdapter.itemCount.isGreaterThanZero()) View.VISIBLE else View.GONE
        )
        fragment.requireBinding().clDiningFragmentDetails.setVisibility(
            if (isComplete && fragment.diningAdapter.itemCount.isGreaterThanZero()) View.VISIBLE else View.GONE
        )
        fragment.requireBinding().recyclerView.setVisibility(
            if (isComplete && fragment.diningAdapter.itemCount.isGreaterThanZero()) View.VISIBLE else View.GONE
        )
        fragment.requireBinding().verticalSeparator.setVisibility(
            if (isComplete && fragment.diningAdapter.itemCount.isGreaterThanZero()) View.VISIBLE else View.GONE
        )
        // With a finished refresh and zero items, only the outer container and this empty text are
        // shown.
        fragment.requireBinding().tvDiningFragmentNoPosts.setVisibility(
            if (isComplete && fragment.diningAdapter.itemCount.isNullOrZero()) View.VISIBLE else View.GONE
        )
    }
}
