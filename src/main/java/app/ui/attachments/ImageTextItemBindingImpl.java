/*
 * Binds one AttachmentUI to an item row. Setting the attachment invalidates the binding, and
 * executeBindings passes the icon view and the current attachment to AttachmentDefaults.bindIcon.
 * The name text is captured but not bound here.
 */
package app.ui.attachments;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import attachment.AttachmentUI;
import com.branelor.palmsc.R;
import app.attachments.dialog.AttachmentDefaults;

public final class ImageTextItemBindingImpl extends ImageTextItemBinding {
    public static final SparseIntArray viewIdMap;
    public long mDirtyFlags;

    static {
        SparseIntArray tempViewIdMap = new SparseIntArray();
        // The name view is found by id in slot 2; the icon in slot 1 and the root in slot 0 come
        // from binding tags.
        tempViewIdMap.put(R.id.tv_attachment_name, 2);
        viewIdMap = tempViewIdMap;
    }

    public ImageTextItemBindingImpl(View root) {
        this(root, mapBindings(null, root, 3, null, viewIdMap));
    }
    private ImageTextItemBindingImpl(View _root, Object[] bindings) {
        super(null, _root, (ImageView) bindings[1], (TextView) bindings[2]);
        this.mDirtyFlags = -1;
        this.icon.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        _root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        AttachmentUI attachment = this.mAttachment;
        // Mask 3 includes bit 2, which invalidateAll sets and setVariable triggers, so each new
        // attachment, null included, reaches bindIcon.
        if ((j & 3L) != 0) {
            AttachmentDefaults.bindIcon(this.icon, attachment);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 2 lies inside the mask 3 that executeBindings checks.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int i3, Object obj, int i4) {
        // Nothing is observed, so no field change marks the binding dirty.
        return false;
    }
}
