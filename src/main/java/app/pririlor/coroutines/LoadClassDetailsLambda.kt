/*
 * Selects a class by passing only its id to the classes view model's selectClass.
 */
package app.pririlor.coroutines

import app.classes.ClassItemUI as ClassItem
import com.branelor.pririlor.RoomsMenuViewModel

suspend fun LoadClassDetailsLambda(viewModel: RoomsMenuViewModel, classItem: ClassItem) {
    with(viewModel) { classesViewModel.selectClass(classItem.id) }
}
