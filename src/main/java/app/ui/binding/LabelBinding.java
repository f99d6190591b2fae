/*
 * Concrete binding for a label layout with a constraint layout root and one text view. It binds no
 * data, so its dirty flag only tracks whether a pass has run since the last invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.branelor.palmsc.R;

public final class LabelBinding extends BaseBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.label, 1);
    }

    public long dirtyFlags = -1;

    public LabelBinding(View root) {
        // The array has two slots: slot 1 holds the view with id label, found by id, and slot 0 is
        // cast to the constraint layout root.
        this(root, ViewDataBinding.mapBindings(null, root, 2, null, viewIds));
    }

    private LabelBinding(View root, Object[] bindings) {
        super(null, root);
        final AppCompatTextView text = (AppCompatTextView) bindings[1];
        final ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings report work until executeBindings clears
            // it.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is accepted by id.
        return false;
    }
}
