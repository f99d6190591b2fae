/*
 * Forwards a click on an image attachment to the ImageAttachmentAdapter's listener: action 0 calls
 * onMessageLongPressed, any other value onMessageReplied.
 */
package attachment.ui

import android.view.View
import attachment.AttachmentUI

class DocumentClickListener(
    val adapter: ImageAttachmentAdapter,
    val attachment: AttachmentUI,
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
        0 -> adapter.listener.onMessageLongPressed(attachment)
        else -> adapter.listener.onMessageReplied(attachment)
        }
    }
}
