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
import bindings.TextBindings;

/**
 * Binds one attachment row: icon, file name text and file size text. The delete button is held by
 * the base class. Only whole-binding invalidation is handled here.
 */
public final class AttachmentItemBindingImpl extends AttachmentButtonBinding {
    public static final SparseIntArray VIEW_INDICES = new SparseIntArray();
    public long mDirtyFlags;

    static {
        VIEW_INDICES.put(R.id.b_delete_attachment, 4);
    }

    public AttachmentItemBindingImpl(View view) {
        // The array length 5 must stay above the highest index read below, which is 4. The delete
        // button is the only view placed through VIEW_INDICES.
        Object[] bindings = ViewDataBinding.mapBindings(null, view, 5, null, VIEW_INDICES);
        MaterialButton bDelete = (MaterialButton) bindings[4];
        ConstraintLayout root = (ConstraintLayout) bindings[0];
        ImageView icon = (ImageView) bindings[1];
        TextView title = (TextView) bindings[2];
        TextView subtitle = (TextView) bindings[3];
        super(null, view, bDelete, root, icon, title, subtitle);
        mDirtyFlags = -1L;

        attachmentItemLayout.setTag(null);
        b_attachment_item_icon.setTag(null);
        tvFileName.setTag(null);
        tvFileSize.setTag(null);
        view.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so other pending bits are dropped. 0x2 lies inside the
            // 0x3 mask in executeBindings, so this one bit rebinds every text and the icon.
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
    public final boolean y(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so bits set while binding survive for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        AttachmentUI item = attachment;
        long dirtyFlagsDerived = dirtyFlags & 0x3L;
        String stringValFileSise;
        String stringValFileName;

        // A null attachment still reaches the views. Both texts and their content descriptions
        // become null, and bindIcon receives null.
        if (dirtyFlagsDerived != 0 && item != null) {
            stringValFileSise = item.fileSize;
            stringValFileName = item.fileName;
        } else {
            stringValFileSise = null;
            stringValFileName = null;
        }
        if (dirtyFlagsDerived != 0) {
            if (ViewDataBinding.Q >= 4) {
                b_attachment_item_icon.setContentDescription(stringValFileName);
                tvFileName.setContentDescription(stringValFileName);
                tvFileSize.setContentDescription(stringValFileSise);
            }

            AttachmentDefaults.bindIcon(b_attachment_item_icon, item);
            TextBindings.setText(tvFileName, stringValFileName);
            TextBindings.setText(tvFileSize, stringValFileSise);
        }
    }
}
