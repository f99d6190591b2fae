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
 * Binding with no variables for a form that has only a URL field.
 */
public final class LinkUrlBindingImpl extends ViewBindingBase {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.tv_title, 1);
        sparseIntArray.put(R.id.ll_input, 2);
        sparseIntArray.put(R.id.tie_url_text, 3);
        // There are four named slots plus the root at slot 0, so 5 is passed below.
        sparseIntArray.put(R.id.btn_insert_link, 4);
    }

    public LinkUrlBindingImpl(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 5, null, viewIdMap));
    }

    private LinkUrlBindingImpl(View view, Object[] bindings) {
        super(null, view);
        // Each cast checks the type of the view in its slot. None of them is stored.
        MaterialButton insertLinkButton = (MaterialButton) bindings[4];
        LinearLayout inputLayout = (LinearLayout) bindings[2];
        RequiredFieldTextInputEditText urlText = (RequiredFieldTextInputEditText) bindings[3];
        TextView titleView = (TextView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // This tags the root so the binding can be found from it.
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
        // The pass triggered here only clears dirtyFlags.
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
