/*
 * Builds the attachment row's binding from an inflated root view and binds it with no variables.
 * Each bind pass gives the icon and both labels null content descriptions and passes the icon to
 * AttachmentDefaults.loadImage with null. The dirty bits are the only state: invalidateAll sets
 * them, executeBindings reads and clears them under the lock, and hasPendingBindings reports
 * whether any remain.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.r_2;

import app.attachments.dialog.AttachmentDefaults;
import com.branelor.palmsc.R;

public final class AttachmentItemBindingImpl extends AttachmentItemBinding {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // The delete button is the one view looked up by id, and its index 4 is where the
        // constructor reads it. The 5 passed below is one more than that highest index.
        sparseIntArray.put(R.id.b_delete_attachment, 4);
    }

    public AttachmentItemBindingImpl(View root) {
        this(root, r_2.r(root, 5, null, viewIdMap));
    }

    // The layout's views are mapped once and then handed to the superclass.
    private AttachmentItemBindingImpl(View root, Object[] bindings) {
        super(null, root, (AppCompatImageButton) bindings[4], (ConstraintLayout) bindings[0],
                (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        // All bits are set, so a bind pass that runs before any invalidate still passes the mask
        // of 3 and writes every view.
        this.dirtyFlags = -1L;
        this.attachmentLayout.setTag(null);
        this.attachmentIcon.setTag(null);
        this.attachmentNameText.setTag(null);
        this.attachmentSizeText.setTag(null);
        // Tagging the root with this object under R.id.dataBinding lets code that holds only the
        // root view get this binding back through View.getTag.
        root.setTag(R.id.dataBinding, this);
        n();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        D();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so a change flagged while the views are
        // being written is kept for the next pass rather than wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 3) != 0) {
            if (r_2.Q >= 4) {
                this.attachmentIcon.setContentDescription(null);
                this.attachmentNameText.setContentDescription(null);
                this.attachmentSizeText.setContentDescription(null);
            }
            AttachmentDefaults.loadImage(this.attachmentIcon, null);
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Variables are set through their own setters; none is set by id.
        return false;
    }
}
