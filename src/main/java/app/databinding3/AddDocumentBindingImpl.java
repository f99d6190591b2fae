package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.branelor.palmsc.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Binding with no variables for the add-document form. Only the root view tag is cleared.
 */
public final class AddDocumentBindingImpl extends ViewBindingBase {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.tv_title, 1);
        sparseIntArray.put(R.id.ll_input, 2);
        sparseIntArray.put(R.id.tie_document_text, 3);
        sparseIntArray.put(R.id.tie_name_text, 4);
        // Slots 1 to 6 are named views and slot 0 is the root, which is why 7 is passed below.
        sparseIntArray.put(R.id.btn_add_document, 5);
        sparseIntArray.put(R.id.btn_cancel, 6);
    }

    public AddDocumentBindingImpl(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 7, null, viewIdMap));
    }

    private AddDocumentBindingImpl(View view, Object[] bindings) {
        super(null, view);
        // Each cast checks the view type of its slot. A mismatch with the layout throws
        // ClassCastException during construction.
        MaterialButton addDocumentButton = (MaterialButton) bindings[5];
        MaterialButton cancelButton = (MaterialButton) bindings[6];
        LinearLayout inputLayout = (LinearLayout) bindings[2];
        TextInputEditText documentText = (TextInputEditText) bindings[3];
        TextInputEditText nameText = (TextInputEditText) bindings[4];
        TextView titleView = (TextView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The tag lets a later lookup from the view return this instance.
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
        // This rebind pass only resets dirtyFlags to 0.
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
