/*
 * Submits the class list to the adapter and toggles the views. An empty list shows only the
 * empty-state text, and a non-empty one shows the class picker and feature selector.
 */
package app.pririlor.coroutines

import androidx.core.view.isVisible
import app.menu.ClassMenuItem as ClassItem
import com.branelor.pririlor.RoomsMenuFragment

suspend fun UpdateEmptyStateLambda(
    fragment: RoomsMenuFragment,
    classList: List<ClassItem>,
) {
    fragment.classAdapter.submitList(classList)
    val isVisible = classList.isNotEmpty()
    with(fragment.binding) {
        tvRoomsMenuEmptyClasses.isVisible = classList.isEmpty()
        clSelectClassWrapper.isVisible = isVisible
        tvFeatureTitle.isVisible = isVisible
        rvRoomsMenuClassFeatureSelector.isVisible = isVisible
    }
}
