package composer

import attachment.AttachmentUI

/**
 * What the sender box reports to its screen.
 */
interface SenderBoxListener {
    fun onAddAttachmentClick()

    fun onMessagePinned(attachment: AttachmentUI)

    fun onMessageReplied(attachment: AttachmentUI)

    fun onMessageLongPressed(attachment: AttachmentUI)

    /**
     * The send icon was tapped with this text; the box is then emptied.
     */
    fun onSendMessage(text: String)

    /**
     * The microphone icon was tapped, to record an audio message.
     */
    fun onRecordAudioClick()
}
