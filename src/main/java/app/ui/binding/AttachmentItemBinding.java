/*
 * Concrete binding for the attachment options layout. It finds its eight views by id and hands
 * them to the ContentTextBinding fields, but it binds no data, so executeBindings only clears the
 * pending flag that invalidateAll set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.branelor.palmsc.R;
import com.google.android.material.textview.MaterialTextView;

public final class AttachmentItemBinding extends ContentTextBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.tv_title, 1);
        viewIds.put(R.id.btn_preview_attachment, 2);
        viewIds.put(R.id.btn_download_attachment, 3);
        viewIds.put(R.id.btn_report_attachment, 4);
        viewIds.put(R.id.btn_report_attachment_disabled, 5);
        viewIds.put(R.id.btn_remove_flag, 6);
        viewIds.put(R.id.tv_details, 7);
    }

    public long dirtyFlags = -1;

    public AttachmentItemBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 8, null, viewIds));
    }

    private AttachmentItemBinding(View root, Object[] bindings) {
        // Slot order decides the fields. dateText gets btn_download_attachment, authorText gets
        // btn_preview_attachment and countText gets btn_remove_flag. subtitleText and badgeText
        // get the two report buttons, and detailText gets tv_details.
        super(null, root, (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[6], (MaterialTextView) bindings[4], (MaterialTextView) bindings[5], (TextView) bindings[7]);
        final TextView text = (TextView) bindings[1];
        final LinearLayout rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // There is nothing to write, so a pass just marks the binding as up to date.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // No observable is registered, so every change id is declined.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
