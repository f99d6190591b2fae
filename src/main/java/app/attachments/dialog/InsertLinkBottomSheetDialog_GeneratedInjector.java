package app.attachments.dialog;

import com.branelor.attachments.InsertLinkBottomSheetDialog;

/**
 * Injector of InsertLinkBottomSheetDialog; the fragment component implements it.
 */
public interface InsertLinkBottomSheetDialog_GeneratedInjector {
    void injectInsertLinkBottomSheetDialog(InsertLinkBottomSheetDialog fragment);
}
