/*
 * Helpers that settle the view model's active dialog by clearing it, running its pending action
 * once, or resetting its result. After clearing or running the action, badge observation is
 * restarted.
 */
package app.streams

import com.branelor.rooms.streams.ui.StreamsViewModel

internal fun clearDialogAndObserveBadges(viewModel: StreamsViewModel) {
    viewModel.dialogController.refreshAndClear()
    viewModel.observeBadges()
}

internal fun runPendingDialogAction(viewModel: StreamsViewModel) {
    val dialog = viewModel.dialogController.activeDialog
    if (dialog != null) {
        // The action is taken off before it runs so that it runs only once
        val action = dialog.pendingAction
        dialog.pendingAction = null
        action?.invoke()
    }
    // Badges are observed again even when there is no active dialog.
    viewModel.observeBadges()
}

internal fun clearDialogResult(viewModel: StreamsViewModel) {
    val dialog = viewModel.dialogController.activeDialog
    if (dialog != null) {
        dialog.result.value = null
    }
}
