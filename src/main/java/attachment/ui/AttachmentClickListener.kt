/*
 * Forwards a click on a document attachment row to the adapter's listener: action 0 calls
 * onMessageLongPressed, any other value onMessagePinned.
 */
package attachment.ui

import android.view.View
import attachment.AttachmentUI

class AttachmentClickListener(
    val adapter: DocumentAttachmentAdapter,
    val attachment: AttachmentUI,
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
        0 -> adapter.listener.onMessageLongPressed(attachment)
        else -> adapter.listener.onMessagePinned(attachment)
        }
    }
}
