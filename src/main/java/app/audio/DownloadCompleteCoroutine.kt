/*
 * Reports a finished download on screen and picks the target by the ErrorCallback's type. The
 * message thread fragment only shows a success snackbar, while the attachments fragment also
 * refreshes the downloaded row before showing it.
 */
package app.audio

import app.chat.actions.ErrorCallback
import chatcallbacks.ErrorListener
import app.core.common.showSnackbar
import com.branelor.chat.ui.MessagesThreadFragment
import com.branelor.chat.ui.attachments.MessagesThreadAttachmentsFragment
import com.branelor.palmsc.R

class DownloadCompleteCoroutine(
    private val owner: ErrorListener,
    private val url: String
) {
    fun run() {
        // The owner must be an ErrorCallback, and its viewModelObject must match the type branch,
        // or the casts fail.
        val handler = owner as ErrorCallback
        when(handler.type) {
            0 -> {
                val fragment = handler.viewModelObject as MessagesThreadFragment
                fragment.binding.root.showSnackbar(fragment.requireContext().getString(R.string.download_successful), false)
            }
            else -> {
                val attachmentFragment = handler.viewModelObject as MessagesThreadAttachmentsFragment
                attachmentFragment.attachmentsAdapter.currentList?.let { list->
                    val index = list.indexOfFirst { item-> item.url == url}
                    attachmentFragment.attachmentsAdapter.notifyItemChanged(index, 1)
                }
                attachmentFragment.requireBinding().root.showSnackbar(
                    attachmentFragment.requireContext().getString(R.string.download_successful), false)
            }
        }
    }

}
