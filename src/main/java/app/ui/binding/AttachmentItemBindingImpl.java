/*
 * Binds one attachment row. executeBindings reads the bound AttachmentUI and copies its file name
 * and size into the title and subtitle texts and into their content descriptions. It also hands
 * the icon view and the item to AttachmentDefaults.bindIcon. The constructor maps the views, then
 * invalidateAll marks every binding dirty and schedules the first pass through requestRebind.
 * Dirty bits are read and cleared under the object lock, so a rebind requested during a pass
 * starts another pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.branelor.palmsc.R;
import com.google.android.material.button.MaterialButton;

import app.attachments.dialog.AttachmentDefaults;
import attachment.AttachmentUI;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class AttachmentItemBindingImpl extends AttachmentButtonBinding {
    /**
     * Maps b_delete_attachment to slot 4 of the array that mapBindings fills. Slots 0 to 3 are
     * found through their layout tags instead.
     */
    public static final SparseIntArray VIEW_INDICES = new SparseIntArray();
    public long mDirtyFlags;

    static {
        VIEW_INDICES.put(R.id.b_delete_attachment, 4);
    }

    public AttachmentItemBindingImpl(View view) {
        // The array has five slots: 0 is the ConstraintLayout root (layout), 1 the ImageView
        // (icon), 2 and 3 the TextViews (titleText, subtitleText), and 4 the delete button, as the
        // casts below show.
        this(view, ViewDataBinding.mapBindings(null, view, 5, null, VIEW_INDICES));
    }

    private AttachmentItemBindingImpl(View view, Object[] bindings) {
        super(null, view, (com.google.android.material.button.MaterialButton) bindings[4], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (android.widget.ImageView) bindings[1], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[3]);
        mDirtyFlags = -1L;

        layout.setTag(null);
        icon.setTag(null);
        titleText.setTag(null);
        subtitleText.setTag(null);
        // Stores this binding on the root view so the library can look it up from that view.
        view.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        AttachmentUI item = attachment;
        // Mask 0x3 covers the full-rebind bit 0x2 that invalidateAll sets, plus bit 0x1. For
        // example, after invalidateAll, 0x2 & 0x3 = 0x2, so every view is refreshed; with neither
        // bit set, the pass touches no view.
        long dirtyFlagsDerived = dirtyFlags & 0x3L;
        String stringValFileSise;
        String stringValFileName;

        // If the bits are dirty but the item is null, both strings fall back to null. The texts
        // and descriptions are then cleared, and bindIcon receives a null item.
        if (dirtyFlagsDerived != 0 && item != null) {
            stringValFileSise = item.getFileSize();
            stringValFileName = item.getFileName();
        } else {
            stringValFileSise = null;
            stringValFileName = null;
        }
        if (dirtyFlagsDerived != 0) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                icon.setContentDescription(stringValFileName);
                titleText.setContentDescription(stringValFileName);
                subtitleText.setContentDescription(stringValFileSise);
            }

            AttachmentDefaults.bindIcon(icon, item);
            TextViewBindingAdapter.setText(titleText, stringValFileName);
            TextViewBindingAdapter.setText(subtitleText, stringValFileSise);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
