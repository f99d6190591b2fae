/*
 * Binds a layout whose only mapped view is its root ConstraintLayout. The constructor maps one
 * slot without an id map, clears the root's binding tag and registers this binding on the root.
 * Each pass just clears the dirty bits, since nothing depends on data. invalidateAll sets 0x1, so
 * hasPendingBindings reports true until that pass runs.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.branelor.palmsc.R;

public final class RootBindingImpl extends RootBinding {

    public long dirtyFlags;

    public RootBindingImpl(View _root) {
        this(_root, ViewDataBinding.mapBindings(null, _root, 1, null, null));
    }

    private RootBindingImpl(View _root, Object[] bindings) {
        // The view comes first and the binding component second here, the reverse of the
        // ViewDataBinding constructor it forwards to.
        super(_root, null);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        _root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Variables are set through their own setters; none is set by id.
        return false;
    }
}
