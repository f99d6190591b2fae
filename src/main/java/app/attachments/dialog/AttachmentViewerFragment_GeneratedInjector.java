package app.attachments.dialog;

import com.branelor.attachments.AttachmentViewerFragment;

/**
 * Injector of AttachmentViewerFragment; the fragment component implements it.
 */
public interface AttachmentViewerFragment_GeneratedInjector {
    void injectAttachmentViewerFragment(AttachmentViewerFragment fragment);
}
