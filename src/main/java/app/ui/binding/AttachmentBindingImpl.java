/*
 * Builds the attachment row binding from an inflated view. mapBindings collects the views into a
 * slot array, the private constructor hands the slots to the base class, and executeBindings later
 * copies the attachment's file name and URL onto the icon. Dirty bits gate that work:
 * invalidateAll sets bit 0x2 and requests a rebind, and executeBindings takes and clears the bits
 * under the object lock before using them.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import attachment.AttachmentUI;

import com.branelor.palmsc.R;

public final class AttachmentBindingImpl extends AttachmentBinding {
    /**
     * Maps the delete button's id to slot 2. Slots 0 and 1, the root and the icon, have no entry
     * here; the constructor casts them from the array.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.b_delete_attachment, 2);
    }

    public long dirtyFlags;

    public AttachmentBindingImpl(View view) {
        // The 3 is the slot count: one each for the root, the icon and the delete button.
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 3, null, viewIds));
    }

    private AttachmentBindingImpl(View view, Object[] bindings) {
        super(null, view, (View) bindings[2],
                (ImageView) bindings[1]);
        // Sets every bit; invalidateAll below replaces this with 0x2.
        this.dirtyFlags = -1L;
        this.attachmentIcon.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        AttachmentUI attachmentUI;
        long flags;
        String fileName;
        String string = null;

        // The flags are read and zeroed together under the lock, so an invalidateAll arriving
        // after this point leaves a nonzero value and another pass.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        attachmentUI = this.attachment;

        // With flags 0x2 from invalidateAll, 0x2 & 0x3 is 0x2, so the attachment is read. A null
        // attachment leaves both strings null and clears the description.
        if ((flags & 0x3L) != 0L) {

            if (attachmentUI != null) {
                string = attachmentUI.getUrl();
                fileName = attachmentUI.getFileName();
            } else {
                fileName = null;
            }
        } else {
            fileName = null;
        }

        if ((flags & 0x3L) != 0L) {
            // Content descriptions exist from API level 4 on.
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 4) {
                this.attachmentIcon.setContentDescription(fileName);
            }
            com.launchdarkly.sdk.android.i0_2.q(this.attachmentIcon, string);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused, so the attachment is not set through this method.
        return false;
    }
}
