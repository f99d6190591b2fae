package app.attachments.dialog;

import com.branelor.attachments.AttachmentsBottomSheetDialog;

/**
 * Injector of AttachmentsBottomSheetDialog; the fragment component implements it.
 */
public interface AttachmentsBottomSheetDialog_GeneratedInjector {
    void injectAttachmentsBottomSheetDialog(AttachmentsBottomSheetDialog fragment);
}
