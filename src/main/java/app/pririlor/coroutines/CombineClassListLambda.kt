/*
 * Merges a class list with the classes view model's current classes and the selected id, storing
 * the result in resultFlow.
 */
package app.pririlor.coroutines

import app.classes.ClassItemUI as ClassItem
import com.branelor.pririlor.RoomsMenuViewModel
import kotlinx.coroutines.flow.first
import util.combineClassList

suspend fun CombineClassListLambda(
    viewModel: RoomsMenuViewModel,
    classList: List<ClassItem>,
) {
    with(viewModel) {
        // Takes one snapshot; later emissions are not followed.
        val currentClasses = classesViewModel.classesFlow.first()
        resultFlow.value = combineClassList(selectedClassId.value, classList, currentClasses)
    }
}
