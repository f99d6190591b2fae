/*
 * Implements Function1, so one instance can stand in for a one-argument lambda. The mode fixed at
 * construction picks the branch, and invoke casts the untyped result to the type that branch
 * expects before it touches the dialog's binding or view model through with(dialog). A result of
 * the wrong type for the mode fails the cast.
 */
package app.attachments.dialog

import app.core.common.showSnackbarRes
import com.branelor.attachments.AttachmentsBottomSheetDialog
import com.branelor.palmsc.R

/**
 * Callback shared by several observers of the attachments dialog.
 *
 * [mode] selects the handled value: 0 and 1 take a link url, 2 closes the dialog,
 * 3 and 4 toggle button pairs, 5 shows a message and any other mode locks the
 * buttons while loading.
 *
 * @param dialog The parent AttachmentsBottomSheetDialog.
 */
class AttachmentsDialogCallback(
    private val dialog: AttachmentsBottomSheetDialog,
    private val mode: Int
) : Function1<Any?, Unit> {
    override fun invoke(result: Any?) {
        with(dialog) {
            when (mode) {
                0, 1 -> attachmentsViewModel.addLink(LinkData(result as String))
                2 -> {
                    val shouldClose = result as Boolean?
                    if (shouldClose!!) {
                        k0()
                    }
                }
                // Each button in the pair takes the inverse of the flag: true disables both, and
                // false enables them again.
                3 -> {
                    val loading = result as Boolean
                    binding.downloadButton.isEnabled = !loading
                    binding.shareButton.isEnabled = !loading
                }
                4 -> {
                    val loading = result as Boolean
                    binding.openButton.isEnabled = !loading
                    binding.saveButton.isEnabled = !loading
                }
                5 -> {
                    val messageRes = result as Int?
                    binding.titleText.text = attachmentsViewModel.messageEvent.value
                    K0?.window?.decorView?.showSnackbarRes(
                        messageResId = messageRes!!,
                        isError = true
                    )
                    p0(true)
                }
                else -> {
                    val loading = result as Boolean?
                    if (loading != null) {
                        binding.openButton.isEnabled = false
                        binding.saveButton.isEnabled = false
                        binding.editButton.isEnabled = false
                        binding.deleteButton.isEnabled = false
                        binding.downloadButton.isEnabled = false
                        binding.shareButton.isEnabled = false
                        binding.titleText.text = x().getString(R.string.loading_text)
                    }
                }
            }
        }
    }
}
