/*
 * Callbacks for actions on a message attachment; each one receives the AttachmentUI, and only the
 * update callback also gets the MessageUI and an enabled flag.
 */
package attachment.ui;

import attachment.AttachmentUI;

import com.branelor.chat.ui.models.MessageUI;

public interface MessageActionListener {
    void onMessageLongPressed(AttachmentUI attachment);

    void onMessageUpdated(MessageUI message, AttachmentUI attachment, boolean enabled);

    void onMessageDeleted(AttachmentUI attachment);

    void onMessagePinned(AttachmentUI attachment);

    void onMessageReplied(AttachmentUI attachment);
}
