/*
 * Binds a layout with a title and resend and delete cards to CardActionsBinding. Construction maps
 * four slots, stores this binding on the root view and schedules a rebind; executeBindings only
 * clears the dirty flag, because there are no variables.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.branelor.palmsc.R;
import com.google.android.material.card.MaterialCardView;

public final class ResendDeleteBinding extends CardActionsBinding {
    /**
     * Ids map to slots 1 to 3, and slot 0 is the root, so mapBindings is asked for four entries.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.cv_resend, 2);
        sViewsWithIds.put(R.id.cv_delete, 3);
    }

    public ResendDeleteBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 4, null, sViewsWithIds));
    }

    private ResendDeleteBinding(View view, Object[] mapBindings) {
        // The delete card is passed first: slot 3 (cv_delete), then slot 2 (cv_resend), matching
        // the superclass parameter order.
        super(null, view, (MaterialCardView) mapBindings[3], (MaterialCardView) mapBindings[2]);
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
        // No observables are registered, so false is returned for any call and no rebind is
        // requested.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
