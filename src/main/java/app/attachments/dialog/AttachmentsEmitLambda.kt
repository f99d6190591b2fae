/*
 * Sends an error event carrying a string resource id to the view model's events.
 */
package app.attachments.dialog

import com.branelor.attachments.AttachmentsDialogViewModel

internal suspend fun AttachmentsDialogViewModel.showErrorMessage(errorResId: Int) {
    events.emit(Event.Error(errorResId))
}
