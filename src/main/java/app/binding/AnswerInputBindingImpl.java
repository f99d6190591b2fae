/*
 * Binds a MultipleChoiceQuestion to the answer row by copying its text, label, required flag,
 * choice count and saved answer into the views. It also sets the answer field's counter and length
 * limit from the choice count. The constructor maps the layout's views into a fixed array, hands
 * them to the base class and calls invalidateAll. invalidateAll sets a dirty bit and schedules
 * executeBindings, which takes and clears the bits under the lock and then updates the views from
 * the bits it took.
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
import app.injection.DispatchingProvider;
import app.model.MultipleChoiceQuestion;
import app.adapters.TextViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class AnswerInputBindingImpl extends AnswerInputBinding {

    /**
     * Maps the ids of untagged views to their slot in the array that mapBindings fills. The
     * constructor reads views from fixed slot numbers, so changing a number here changes which
     * view a field holds.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.requiredFieldLabel, 6);
        viewIdMap.put(R.id.sectionIndicatorView, 7);
        viewIdMap.put(R.id.questionsCounter, 8);
        viewIdMap.put(R.id.divider2, 9);
    }

    public final DispatchingProvider clickListener;

    /**
     * Bits still to bind, guarded by this object's lock. invalidateAll sets 0x4; executeBindings
     * updates the question views when 0x1 or 0x4 is set and attaches the text watcher only for
     * 0x4.
     */
    public long dirtyFlags;

    public AnswerInputBindingImpl(View root) {
        // mapBindings fills a 10-slot array from the root's tagged views and from the ids in
        // viewIdMap.
        this(root, ViewDataBinding.mapBindings(null, root, 10, null, viewIdMap));
    }

    private AnswerInputBindingImpl(View root, Object[] bindings) {
        super(null, root,
                (ConstraintLayout) bindings[1],
                (TextInputLayout) bindings[4],
                (TextInputEditText) bindings[5],
                (AppCompatTextView) bindings[8],
                (View) bindings[6],
                (TextView) bindings[3],
                (TextView) bindings[2]);
        this.clickListener = new DispatchingProvider(17, this);
        this.dirtyFlags = -1L;
        // Clears the binding tags that mapBindings has already read from the tagged views.
        this.rootLayout.setTag(null);
        this.inputLayout.setTag(null);
        this.inputEdit.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.requiredLabel.setTag(null);
        this.counterView.setTag(null);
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
            // Taking and clearing the bits in one locked step means a bit set by invalidateAll
            // after this point stays for the next pass instead of being lost.
            this.dirtyFlags = 0;
        }
        MultipleChoiceQuestion state = this.state;
        String stateText = null;
        boolean stateHasCounter = false;
        String stateLabel = null;
        int stateChoiceCount = 0;
        boolean stateRequired = false;
        int countercounterMax = 0;
        String stateAnswerValue = null;
        if ((dirtyFlags & 0x5L) != 0) {
            // With no question the defaults stand: null texts, not required and a choice count of
            // 0, so the row gets no counter.
            if (state != null) {
                // read state.label
                stateLabel = state.label;
                // read state.text
                stateText = state.text;
                // read state.getRequired()
                stateRequired = state.getRequired();
                // read state.choiceCount
                stateChoiceCount = state.choiceCount;
                // read state.answerValue
                stateAnswerValue = state.answerValue;
            }
            // read state.choiceCount > 0
            stateHasCounter = stateChoiceCount > 0;
            if((dirtyFlags & 0x5L) != 0) {
                if(stateHasCounter) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // without a counter the input length is left unlimited
            if (stateHasCounter) {
                countercounterMax = stateChoiceCount;
            } else {
                countercounterMax = 2147483647;
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Example: choiceCount 3 enables the counter with a maximum of 3 and limits input to 3
            // characters. choiceCount 0 disables the counter, sets its maximum to 0 and gives
            // setMaxLength Integer.MAX_VALUE.
            this.inputLayout.setCounterEnabled(stateHasCounter);
            this.inputLayout.setCounterMaxLength(stateChoiceCount);
            TextViewBindings.setMaxLength(this.inputEdit, countercounterMax);
            TextViewBindings.setText(this.inputEdit, stateAnswerValue);
            TextViewBindings.setText(this.requiredLabel, stateText);
            // requiredLabel shows the question text, and counterView gets the required flag and
            // label through the shared adapter.
            InputBindingAdapters.setRequiredLabel(this.counterView, stateRequired, stateLabel);
        }
        // The watcher is attached only on a full invalidation, and the one final clickListener
        // object serves every pass.
        if ((dirtyFlags & 0x4L) != 0) {
            TextViewBindings.setTextWatcher(this.inputEdit, this.clickListener);
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Variables are set through their own setters; none is set by id.
        return false;
    }
}
