/*
 * Suspending function object that, for a selection dialog, collects its view model's text dialog
 * events and shows each one through ShowTextDialogCoroutine.
 */
package app.selection.binding

import com.branelor.selectionbottomdialog.SelectionBottomSheetDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class AwaitDialogCoroutine(
    private val dialog: SelectionBottomSheetDialog<*>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(dialog) {
            // collectLatest cancels a handler still running when a newer event arrives.
            viewModel.textDialogEvent.collectLatest(ShowTextDialogCoroutine(this))
        }
    }
}
