/*
 * Binding implementation for a layout whose roots arrive as an array. It finds the RecyclerView
 * and the text view across those roots, tags each root with itself, and tracks only a dirty flag,
 * since nothing is bound.
 */
package app.ui.attachments;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.branelor.palmsc.R;
import com.google.android.material.textview.MaterialTextView;

public final class RecyclerTextBindingImpl extends RecyclerTextBinding {
    public long mDirtyFlags;

    public RecyclerTextBindingImpl(View[] roots) {
        // Two slots, both found through binding tags because no id map is given.
        this(roots, ViewDataBinding.mapBindings(null, roots, 2, null, null));
    }
    private RecyclerTextBindingImpl(View[] _roots, Object[] bindings) {
        // The first root is passed as the superclass root.
        super(null, _roots[0], (RecyclerView) bindings[0], (MaterialTextView) bindings[1]);
        this.mDirtyFlags = -1;
        this.recyclerView.setTag(null);
        this.emptyText.setTag(null);
        // Every root is tagged, so the binding can be retrieved from any of them.
        for (View root : _roots) {
            root.setTag(R.id.dataBinding, this);
        }
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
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
            // Single flag bit; it keeps hasPendingBindings true until executeBindings clears it.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int i3, Object obj, int i4) {
        return false;
    }
}
