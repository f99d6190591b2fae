package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public final class PlaceholderBindingImpl extends PlaceholderBinding {

    /**
     * A start value of -1 (all bits set) makes hasPendingBindings true until the constructor's
     * invalidateAll narrows it to 0x1.
     */
    public long mDirtyFlags = -1L;

    public PlaceholderBindingImpl(View root) {
        // A count of 1 gives a one-slot array whose slot 0 is the root view.
        this(root, ViewDataBinding.mapBindings(null, root, 1, null, null));
    }

    private PlaceholderBindingImpl(View root, Object[] bindings) {
        super(root, null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tagging the root with this binding lets the data-binding library find the existing
        // binding for this view.
        root.setTag(com.branelor.palmsc.R.id.dataBinding, this);
        // Setting the flag and requesting a rebind makes the first frame run executeBindings.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing needs writing, so clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
