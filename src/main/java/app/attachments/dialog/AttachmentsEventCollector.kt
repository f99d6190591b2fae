/*
 * Reacts to dialog events. Both kinds show a snackbar on the window of q(), call p0(true) and end
 * with k0(). They differ only in the error flag and in where the message goes.
 */
package app.attachments.dialog

import app.core.common.showSnackbarRes
import com.branelor.attachments.AttachmentsBottomSheetDialog

class AttachmentsEventCollector(
    private val dialog: AttachmentsBottomSheetDialog
) {
    suspend fun handleEvent(event: AttachmentsEvent) {
        when (event) {
            is ShowSuccessMessage -> {
                dialog.q()?.window?.decorView?.showSnackbarRes(
                    messageResId = event.messageRes,
                    isError = false
                )
                dialog.binding.titleText.text = dialog.attachmentsViewModel.messageEvent.value
                dialog.p0(true)
                dialog.k0()
            }

            is ShowErrorMessage -> {
                dialog.q()?.window?.decorView?.showSnackbarRes(
                    messageResId = event.messageRes,
                    isError = true
                )
                dialog.p0(true)
                // The error text is resolved from its resource id through x() before it is stored
                // in the view model.
                dialog.attachmentsViewModel.setErrorMessage(dialog.x().getString(event.messageRes))
                dialog.k0()
            }
        }
    }
}
