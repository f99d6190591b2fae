/*
 * Binds the attachments screen layout, which has no variables. The constructor maps the root
 * CoordinatorLayout, app bar, toolbar and list into slots 0 to 3, then hands the list and toolbar
 * to the base class. executeBindings only clears the dirty bits, since no view value depends on
 * data.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.branelor.palmsc.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public final class AttachmentsBindingImpl extends AttachmentsBinding {
    public static final SparseIntArray VIEW_INDICES = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // Slots 1 to 3 are found by view id, while slot 0, the root, is found through its layout
        // tag.
        VIEW_INDICES.put(R.id.appBarLayout, 1);
        VIEW_INDICES.put(R.id.toolbar, 2);
        VIEW_INDICES.put(R.id.rv_attachments, 3);
    }

    public AttachmentsBindingImpl(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 4, null, VIEW_INDICES));
    }

    private AttachmentsBindingImpl(View view, Object[] bindings) {
        super(null, view, (RecyclerView) bindings[3], (MaterialToolbar) bindings[2]);
        this.mDirtyFlags = -1L;
        ((CoordinatorLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The single bit 0x1 marks a pass as pending. hasPendingBindings reports it until
            // executeBindings clears it.
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so no variable can be set through the generic setter.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

}
