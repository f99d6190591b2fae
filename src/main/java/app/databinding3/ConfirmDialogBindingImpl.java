package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.branelor.core.ui.customviews.blurkit.BlurLayout;
import com.branelor.palmsc.R;
import com.google.android.material.button.MaterialButton;

public final class ConfirmDialogBindingImpl extends ConfirmDialogBinding {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.tv_title, 1);
        sparseIntArray.put(R.id.tv_message, 2);
        sparseIntArray.put(R.id.b_action, 3);
        sparseIntArray.put(R.id.b_cancel, 4);
    }

    public ConfirmDialogBindingImpl(View view) {
        // Slots 1 to 4 come from viewIdMap and slot 0 is the root, so the size is 5.
        this(view, ViewDataBinding.mapBindings(null, view, 5, null, viewIdMap));
    }

    private ConfirmDialogBindingImpl(View view, Object[] bindings) {
        // Slot 0 is the root BlurLayout, 1 is the title, 2 is the message, 3 is the action button
        // and 4 is the cancel button.
        super(null, view, (MaterialButton) bindings[3], (MaterialButton) bindings[4], (BlurLayout) bindings[0], (TextView) bindings[2], (TextView) bindings[1]);
        // Only the root tag is cleared. The dialog views are held as references.
        this.blurLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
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
            this.dirtyFlags = 1L;
        }
        // Without bound expressions, the scheduled pass only clears the flag.
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Variables are set through their own setters; none is set by id.
        return false;
    }
}
