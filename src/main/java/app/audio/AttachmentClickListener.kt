/*
 * Forwards a click on an attachment's options button to the adapter's listener, passing the
 * adapter's message and the bound attachment.
 */
package app.audio

import android.view.View
import attachment.AttachmentUI

class AttachmentClickListener(
    private val adapter: MessageAttachmentsAdapter,
    private val attachment: AttachmentUI,
    private val kind: Int
) : View.OnClickListener{
    override fun onClick(v: View?) {
        // Kinds 0, 1 and 2 pass false as the last argument, and any other kind passes true. The
        // audio holder uses kind 0 and the file holder uses kind 1.
        when(kind) {
            0 -> {
                adapter.listener.onMessageUpdated(adapter.message, attachment, false)
            }
            1 -> {
                adapter.listener.onMessageUpdated(adapter.message, attachment, false)
            }
            2 -> {
                adapter.listener.onMessageUpdated(adapter.message, attachment, false)
            }
            else -> {
                adapter.listener.onMessageUpdated(adapter.message, attachment, true)
            }
        }
    }

}
