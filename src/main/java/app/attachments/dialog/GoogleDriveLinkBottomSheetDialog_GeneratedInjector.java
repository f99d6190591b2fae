package app.attachments.dialog;

import com.branelor.attachments.GoogleDriveLinkBottomSheetDialog;

/**
 * Injector of GoogleDriveLinkBottomSheetDialog; the fragment component implements it.
 */
public interface GoogleDriveLinkBottomSheetDialog_GeneratedInjector {
    void injectGoogleDriveLinkBottomSheetDialog(GoogleDriveLinkBottomSheetDialog fragment);
}
