/*
 * Binds a DateQuestion to the time row by reading the question's text, label and required flag on
 * each pass. It writes the text to requiredLabel and passes the flag and label to responseLabel
 * through the shared adapter. The constructor maps 11 view slots, hands them to the base class
 * with a null binding component, clears the binding tags and calls invalidateAll. invalidateAll
 * sets bit 0x4 and schedules executeBindings, which takes and clears the bits under the lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.branelor.palmsc.R;

import app.progress.InputBindingAdapters;
import model.Question;
import app.adapters.TextViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class TimeInputBindingImpl extends TimeInputBinding {

    /**
     * Maps view ids to array slots. The input layout and the input field come from slots 8 and 9,
     * which these entries fill.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.requiredFieldLabel, 4);
        viewIdMap.put(R.id.sectionIndicatorView, 5);
        viewIdMap.put(R.id.questionsCounter, 6);
        viewIdMap.put(R.id.time_header, 7);
        viewIdMap.put(R.id.time_input_layout, 8);
        viewIdMap.put(R.id.time_response, 9);
        viewIdMap.put(R.id.divider, 10);
    }

    /**
     * Pending bits, guarded by this object's lock. invalidateAll sets 0x4, and executeBindings
     * acts on 0x1 or 0x4.
     */
    public long dirtyFlags;

    public TimeInputBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 11, null, viewIdMap));
    }

    private TimeInputBindingImpl(View root, Object[] bindings) {
        super(root,
                (View) bindings[4],
                (TextView) bindings[3],
                (TextView) bindings[2],
                (AppCompatTextView) bindings[6],
                (ConstraintLayout) bindings[1],
                (TextInputEditText) bindings[9],
                (TextInputLayout) bindings[8],
                null);
        this.dirtyFlags = -1L;
        this.rootLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.requiredLabel.setTag(null);
        this.responseLabel.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing in the same locked step keeps a bit that is set after this copy for the
            // next pass.
            this.dirtyFlags = 0;
        }
        Question state = this.state;
        String stateLabel = null;
        String stateText = null;
        boolean stateRequired = false;
        if ((dirtyFlags & 0x5L) != 0) {
            // A null question leaves the text and label null and the flag false, and the adapters
            // receive those defaults.
            if (state != null) {
                // read state.label
                stateLabel = state.label;
                // read state.text
                stateText = state.text;
                // read state.getRequired()
                stateRequired = state.getRequired();
            }
        }
        // A question assigned to state is shown only on a pass with 0x1 or 0x4 set, such as the
        // one that follows invalidateAll.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindings.setText(this.requiredLabel, stateText);
            InputBindingAdapters.setRequiredLabel(this.responseLabel, stateRequired, stateLabel);
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Variables are set through their own setters; none is set by id.
        return false;
    }
}
