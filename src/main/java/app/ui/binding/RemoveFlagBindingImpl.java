/*
 * Binds the remove-flag layout, which carries no variables. The constructor maps the root, title,
 * body text and button, and hands only the button to the base class. executeBindings just clears
 * the dirty bit, since no view value depends on data.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.branelor.palmsc.R;
import com.google.android.material.button.MaterialButton;

public final class RemoveFlagBindingImpl extends RemoveFlagBinding {
    public static final SparseIntArray VIEW_INDICES = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // Slots 1 to 3 come from view ids. Slot 0 is the root, matched by its layout tag.
        VIEW_INDICES.put(R.id.tv_title, 1);
        VIEW_INDICES.put(R.id.tv_remove_msg_body, 2);
        VIEW_INDICES.put(R.id.btn_remove_flag, 3);
    }

    public RemoveFlagBindingImpl(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 4, null, VIEW_INDICES));
    }

    private RemoveFlagBindingImpl(View view, Object[] bindings) {
        super(null, view, (com.google.android.material.button.MaterialButton) bindings[3]);
        this.mDirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 means a pass is pending. Since executeBindings does nothing else, the pass
            // only resets it.
            this.mDirtyFlags = 0x1;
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
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There is no variable to set, so every id is rejected.
        return false;
    }
}
