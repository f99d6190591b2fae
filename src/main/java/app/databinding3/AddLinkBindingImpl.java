package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.branelor.core.ui.customviews.RequiredFieldTextInputEditText;
import com.branelor.palmsc.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding with no variables for the insert-link form, which has link and URL fields.
 */
public final class AddLinkBindingImpl extends ViewBindingBase {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.tv_title, 1);
        sparseIntArray.put(R.id.ll_input, 2);
        sparseIntArray.put(R.id.tv_link_title, 3);
        sparseIntArray.put(R.id.tie_link_text, 4);
        sparseIntArray.put(R.id.tie_url_text, 5);
        // Slot 6 is the highest, so the array size passed below is 7.
        sparseIntArray.put(R.id.btn_insert_link, 6);
    }

    public AddLinkBindingImpl(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 7, null, viewIdMap));
    }

    private AddLinkBindingImpl(View view, Object[] bindings) {
        // This calls the int overload, which ignores the 0 it is given. It behaves the same as the
        // two-argument constructor.
        super(null, view, 0);
        MaterialButton insertLinkButton = (MaterialButton) bindings[6];
        LinearLayout inputLayout = (LinearLayout) bindings[2];
        // The text and URL fields must be RequiredFieldTextInputEditText in the layout, or these
        // casts fail.
        RequiredFieldTextInputEditText linkText = (RequiredFieldTextInputEditText) bindings[4];
        RequiredFieldTextInputEditText urlText = (RequiredFieldTextInputEditText) bindings[5];
        TextView linkTitleView = (TextView) bindings[3];
        TextView titleView = (TextView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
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
        // No expressions are bound, so the pass triggered here only clears the flag.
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
