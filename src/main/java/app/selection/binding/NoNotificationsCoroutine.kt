/*
 * Suspending function that pushes a one-shot text dialog event onto the view model's flow.
 */
package app.selection.binding

import app.prefs.Event
import com.branelor.palmsc.R
import kotlinx.coroutines.CoroutineScope

class NoNotificationsCoroutine(
    private val viewModel: SelectionViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The pair holds a title resource id first and a message resource id second.
        viewModel._textDialogEvent.emit(
            Event(
                R.string.save_with_nothing to
                        R.string.you_wont_receive_notifications
            )
        )
    }
}
