package com.bumptech.glide;

import android.content.Intent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import com.branelor.attachments.AttachmentsBottomSheetDialog;
import com.branelor.imageeditor.ImageEditorActivity;
import kotlinx.coroutines.flow.Flow;

/**
 * The holder of shared helpers the generated bindings call under this name; u0 registers a flow
 * the binding observes under a local field id (the data-binding ktx registration).
 */
public final class e_2 {
    private e_2() {
    }

    public static boolean u0(ViewDataBinding binding, int localFieldId, Flow<?> flow) {
        return ViewDataBindingKtx.updateStateFlowRegistration(binding, localFieldId, flow);
    }

    /**
     * The photo options of the attachments sheet (camera or gallery): the image editor gets the photo,
     * with a caption field when an alt description is required, and hands the images back under
     * "images" for request 1234.
     */
    public static void l0(AttachmentsBottomSheetDialog dialog, boolean camera, boolean altRequired) {
        Intent intent = new Intent(dialog.requireContext(), ImageEditorActivity.class)
            .putExtra(ImageEditorActivity.EXTRA_IMAGES_LIMIT, dialog.requireArguments().getInt("imagesLimit"))
            .putExtra(ImageEditorActivity.EXTRA_CAPTION_ENABLED, altRequired);
        dialog.startActivityForResult(intent, 1234);
    }
}
