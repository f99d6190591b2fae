/*
 * Maps the inflated report form into sixteen slots, with slot 0 the root and slots 1 to 15 found
 * by id. It passes six of them to ReportMessageBinding and keeps the rest only in constructor
 * locals. The layout has no binding expressions: executeBindings just clears the flags that
 * invalidateAll sets to 0x2, and hasPendingBindings reports whether any remain.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.branelor.core.ui.customviews.RequiredFieldTextInputEditText;
import com.branelor.palmsc.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class ReportMessageBindingImpl extends ReportMessageBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Each slot number here must match the index the constructor casts, for example slot 13
        // for the input and slot 15 for the submit button.
        viewIds.put(R.id.report_message_container, 1);
        viewIds.put(R.id.toolbar, 2);
        viewIds.put(R.id.iv_flagged_icon, 3);
        viewIds.put(R.id.tv_title, 4);
        viewIds.put(R.id.tv_reason, 5);
        viewIds.put(R.id.rg_event_type, 6);
        viewIds.put(R.id.rb_illegal, 7);
        viewIds.put(R.id.rb_inappropiate, 8);
        viewIds.put(R.id.rb_bullyng, 9);
        viewIds.put(R.id.rb_other, 10);
        viewIds.put(R.id.tv_additional_info, 11);
        viewIds.put(R.id.message_text_intput_layout, 12);
        viewIds.put(R.id.et_report, 13);
        viewIds.put(R.id.tv_report_character_count, 14);
        viewIds.put(R.id.btn_submit_report, 15);
    }

    public long dirtyFlags;

    public ReportMessageBindingImpl(View view) {
        // 16 is one more than the highest slot, 15.
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 16, null, viewIds));
    }

    private ReportMessageBindingImpl(View view, Object[] bindings) {
        // Cast in the base constructor's parameter order, so slot 15 goes first and slot 14, the
        // character count, goes last.
        super(null, view, (MaterialButton) bindings[15],
                (RequiredFieldTextInputEditText) bindings[13],
                (RadioGroup) bindings[6],
                (MaterialToolbar) bindings[2],
                (TextView) bindings[5],
                (MaterialTextView) bindings[14]);
        // These nine views are held only in locals, so the flag icon, title, container, labels,
        // input layout and the four radio buttons get no field on this binding.
        ImageView flaggedIcon = (ImageView) bindings[3];
        TextInputLayout messageInputLayout = (TextInputLayout) bindings[12];
        RadioButton bullyingButton = (RadioButton) bindings[9];
        RadioButton illegalButton = (RadioButton) bindings[7];
        RadioButton inappropriateButton = (RadioButton) bindings[8];
        RadioButton otherButton = (RadioButton) bindings[10];
        NestedScrollView messageContainer = (NestedScrollView) bindings[1];
        TextView additionalInfoLabel = (TextView) bindings[11];
        TextView titleLabel = (TextView) bindings[4];
        // All dirty bits are set here, and invalidateAll() then replaces them with 0x2.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Lets the binding be looked up from the root view's dataBinding tag.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No view is written; the pass only resets the flags.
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
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so nothing here asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused, as the form has no bound variable.
        return false;
    }
}
