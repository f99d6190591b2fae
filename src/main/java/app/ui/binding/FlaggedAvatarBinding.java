/*
 * Binds a layout with a flagged-avatar button and a body text to FabTextBinding. The constructor
 * maps the views once, stores this binding on the root and schedules a rebind; with no variables,
 * a rebind only clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.branelor.palmsc.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FlaggedAvatarBinding extends FabTextBinding {
    /**
     * Three slots in all: 0 for the root ConstraintLayout, 1 for the avatar button and 2 for the
     * body text.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.iv_flagged_avatar, 1);
        sViewsWithIds.put(R.id.body, 2);
    }

    public FlaggedAvatarBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 3, null, sViewsWithIds));
    }

    private FlaggedAvatarBinding(View view, Object[] mapBindings) {
        // Slots are passed in the superclass parameter order, not id-table order: slot 2 goes to
        // bodyText and slot 1 to fab.
        super(null, view, (AppCompatTextView) mapBindings[2], (FloatingActionButton) mapBindings[1]);
        ((ConstraintLayout) mapBindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        // Returns true from construction until the first executeBindings, because the
        // constructor's invalidateAll leaves the flag at 1.
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
