/*
 * Pushes a new class list into the view model's itemsFlow; the call suspends for as long as emit
 * does.
 */
package app.pririlor.coroutines

import app.classes.ClassItemUI as ClassItem
import com.branelor.pririlor.RoomsMenuViewModel

suspend fun EmitItemsLambda(
    viewModel: RoomsMenuViewModel,
    newClasses: List<ClassItem>,
) {
    with(viewModel) { itemsFlow.emit(newClasses) }
}
