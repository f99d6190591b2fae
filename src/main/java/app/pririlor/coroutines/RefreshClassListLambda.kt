/*
 * Reads one snapshot of the current classes, then passes it with the new list to the view model's
 * compareClassList.
 */
package app.pririlor.coroutines

import app.classes.ClassItemUI as ClassItem
import com.branelor.pririlor.RoomsMenuViewModel
import kotlinx.coroutines.flow.first

suspend fun RefreshClassListLambda(
    viewModel: RoomsMenuViewModel,
    newClasses: List<ClassItem>,
) {
    with(viewModel) {
        val currentClasses = classesViewModel.classesFlow.first()
        compareClassList(newClasses, currentClasses)
    }
}
