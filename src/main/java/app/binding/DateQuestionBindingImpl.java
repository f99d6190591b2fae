/*
 * Binds a date question row from the DateQuestion in the inherited state field. The date text goes
 * into the input, the description into one label, and the title together with the required flag
 * into the other label through InputBindingAdapters.bindLabel. On a full invalidate it also
 * attaches dateClickCallback to the input through ResultKt.bindListener. Views come from
 * ViewDataBinding.mapBindings over an 11-slot array, and dirty bits guard each group of writes.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.injection.DispatchingProvider;
import app.model.DateQuestion;
import app.progress.InputBindingAdapters;
import app.util.ResultKt;
import com.branelor.palmsc.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class DateQuestionBindingImpl extends EmailInputBinding {
    public static final SparseIntArray viewIdMap;
    public final DispatchingProvider dateClickCallback;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // Indices 5 to 10 are looked up by id. The 11 passed to mapBindings is one more than the
        // highest index, 10.
        sparseIntArray.put(R.id.required_field_label, 5);
        viewIdMap.put(R.id.sectionIndicatorView, 6);
        viewIdMap.put(R.id.questionsCounter, 7);
        viewIdMap.put(R.id.date_header, 8);
        viewIdMap.put(R.id.date_input_layout, 9);
        viewIdMap.put(R.id.divider, 10);
    }

    public DateQuestionBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 11, null, viewIdMap));
    }

    // The layout's views are mapped once and then handed to the superclass.
    private DateQuestionBindingImpl(View root, Object[] bindings) {
        super(root, (View) bindings[5], (TextView) bindings[3], (TextView) bindings[2],
                (AppCompatTextView) bindings[7], (ConstraintLayout) bindings[1], (TextInputEditText) bindings[4],
                (TextInputLayout) bindings[9], null);
        this.dateClickCallback = new DispatchingProvider(12, this);
        this.dirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[1];
        constraintLayout.setTag(null);
        this.inputEdit.setTag(null);
        ConstraintLayout constraintLayout2 = (ConstraintLayout) bindings[0];
        constraintLayout2.setTag(null);
        this.labelOne.setTag(null);
        this.labelTwo.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // This replaces the -1 set above with 4, which still passes both masks in executeBindings,
        // so the first pass sets the texts and the listener.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so a change flagged while binding is
        // kept for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DateQuestion dateQuestion = this.state;
        String inputEdittext = null;
        String labelOne = null;
        String labelTwo = null;
        boolean isRequired = false;
        // Mask 5 covers bits 1 and 4. With only bit 4 set, as after invalidateAll, 4 & 5 = 4, so
        // the texts are rebound.
        long dirtyFlagValues = dirtyFlags & 5;
        if (dirtyFlagValues != 0) {
            // With no question, every string stays null and isRequired stays false. The texts are
            // then cleared and the label is bound as not required.
            if (dateQuestion != null) {
                isRequired = dateQuestion.getRequired();
                labelTwo = dateQuestion.title;
                inputEdittext = dateQuestion.dateText;
                labelOne = dateQuestion.description;
            } else {
                labelOne = null;
            }
        }
        if (dirtyFlagValues != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputEdit, inputEdittext);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelOne, labelOne);
            InputBindingAdapters.bindLabel(this.labelTwo, isRequired, labelTwo);
        }
        // This tests bit 4 alone, so the click listener is attached on a full invalidate and
        // skipped when only bit 1 is dirty.
        if ((dirtyFlags & 4) != 0) {
            ResultKt.bindListener(this.inputEdit, this.dateClickCallback);
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Variables are set through their own setters; none is set by id.
        return false;
    }
}
