package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public final class PlaceholderBindingImpl extends PlaceholderBinding {

    public long mDirtyFlags = -1L;

    public PlaceholderBindingImpl(View root) {
        // Binds one view, the root at slot 0, and uses no id map.
        this(root, ViewDataBinding.mapBindings(null, root, 1, null, null));
    }

    private PlaceholderBindingImpl(View root, Object[] bindings) {
        super(root, null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(com.branelor.palmsc.R.id.dataBinding, this);
        n();
    }

    @Override
    public final boolean l() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void n() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void e() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean y(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
