/*
 * Binds a SingleSelectQuestion to the single-choice row by reading the question's text, label and
 * required flag on each pass. It writes the text to requiredLabel and passes the flag and label to
 * sectionLabel through the shared adapter. setQuestion in the base class stores the question and
 * calls invalidateAll here, which sets bit 0x2 and schedules executeBindings. That method takes
 * and clears the bits under the lock before touching any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.branelor.palmsc.R;

import app.progress.InputBindingAdapters;
import model.Question;
import app.adapters.TextViewBindings;

public final class RadioQuestionBindingImpl extends RadioQuestionBinding {

    /**
     * Maps view ids to array slots. The RadioGroup field comes from slot 7, which the radioGroup
     * entry fills.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.requiredFieldLabel, 4);
        viewIdMap.put(R.id.sectionIndicatorView, 5);
        viewIdMap.put(R.id.questionsCounter, 6);
        viewIdMap.put(R.id.radioGroup, 7);
        viewIdMap.put(R.id.divider6, 8);
        viewIdMap.put(R.id.required_field_label, 9);
    }

    /**
     * Pending bits, guarded by this object's lock. 0x2 comes from invalidateAll, and
     * executeBindings acts on 0x1 or 0x2.
     */
    public long dirtyFlags;

    public RadioQuestionBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 10, null, viewIdMap));
    }

    private RadioQuestionBindingImpl(View root, Object[] bindings) {
        super(null, root,
                (ConstraintLayout) bindings[1],
                (AppCompatTextView) bindings[6],
                (RadioGroup) bindings[7],
                (View) bindings[4],
                (TextView) bindings[3],
                (TextView) bindings[2]);
        this.dirtyFlags = -1L;
        this.rootLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.requiredLabel.setTag(null);
        this.sectionLabel.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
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
            // next pass instead of losing it.
            this.dirtyFlags = 0;
        }
        Question state = this.state;
        String stateLabel = null;
        String stateText = null;
        boolean stateRequired = false;
        if ((dirtyFlags & 0x3L) != 0) {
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
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindings.setText(this.requiredLabel, stateText);
            InputBindingAdapters.setRequiredLabel(this.sectionLabel, stateRequired, stateLabel);
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Variables are set through their own setters; none is set by id.
        return false;
    }
}
