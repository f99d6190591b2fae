package app.databinding3;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.branelor.palmsc.R;

public final class TextPairBindingImpl extends TextPairBinding {
    public long dirtyFlags = -1;

    public TextPairBindingImpl(View[] views) {
        // Three roots are collected into the bindings array, indexed from 0 to 2.
        this(views, ViewDataBinding.mapBindings(null, views, 3, null, null));
    }

    private TextPairBindingImpl(View[] views, Object[] bindings) {
        // Index 2 is the primary text, 1 is the secondary text and 0 is the divider. Changing the
        // layout order would break these casts.
        super(null, views[0], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1], (View) bindings[0]);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        this.divider.setTag(null);
        // Every root view is tagged with this binding, so a lookup from any of the roots finds it.
        for (View view : views) {
            view.setTag(R.id.dataBinding, this);
        }
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // No expressions are bound, so a single bit is enough to mark a pending initial pass.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever schedules a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Variables are set through their own setters; none is set by id.
        return false;
    }
}
