/*
 * Wires a flagged message layout that has no binding expressions. The constructor maps three slots
 * and passes two of them to the base class, and executeBindings only clears the dirty flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.branelor.palmsc.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FlaggedMessageBindingImpl extends FlaggedMessageBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // The avatar id fills slot 1, which the constructor casts to the floating action button.
        // The body id fills slot 2, which becomes the status text.
        viewIds.put(R.id.iv_flagged_avatar, 1);
        viewIds.put(R.id.body, 2);
    }

    public long dirtyFlags;

    public FlaggedMessageBindingImpl(View view) {
        // Three slots: the root layout plus the two mapped views.
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 3, null, viewIds));
    }

    private FlaggedMessageBindingImpl(View view, Object[] bindings) {
        super(null, view, (AppCompatTextView) bindings[2],
                (FloatingActionButton) bindings[1]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No view is written, so a pass only empties the flags, and hasPendingBindings then
            // returns false.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // One bit is enough here, because executeBindings tests no bits.
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
