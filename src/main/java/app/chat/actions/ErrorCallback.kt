/*
 * Shows a generic error snackbar for chat screens, picking the screen by type; the view model
 * object must be the fragment that matches that type.
 */
package app.chat.actions

import app.ui.binding.AttachmentsBinding
import chatcallbacks.ErrorListener
import com.branelor.chat.ui.MessagesThreadFragment
import com.branelor.chat.ui.attachments.MessagesThreadAttachmentsFragment
import com.branelor.core.ui.BaseFragmentVM
import com.branelor.palmsc.R
import uiutils.ErrorHandler
import app.core.common.showSnackbarRes

class ErrorCallback(val viewModelObject: BaseFragmentVM<*>, val type: Int): ErrorListener, ErrorHandler {

    override fun showError(message: String) {

        when(type) {

            0 -> {

                val fragment = viewModelObject as MessagesThreadFragment

                MessagesThreadFragment.bindingOf(fragment).root.showSnackbarRes(R.string.error_message, true)

            }

            else -> {

                val fragment = viewModelObject as MessagesThreadAttachmentsFragment

                // For attachments, the last download is first marked as failed in the adapter,
                // then the snackbar is shown.
                fragment.attachmentsAdapter.markAttachmentError(fragment.lastDownloadName)

                (fragment.requireBinding() as AttachmentsBinding).root.showSnackbarRes(R.string.error_message, true)

            }
        }


    }
}
