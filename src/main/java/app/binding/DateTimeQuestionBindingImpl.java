/*
 * Binds the time part of a date-and-time question row built on DateQuestionBinding. From the
 * stored DateQuestion it puts timeText into the time input, the description into descriptionText,
 * and the title with the required flag into titleText. On a full invalidate it also attaches
 * timeClickCallback to the time input. The base class's setQuestion calls invalidateAll, which
 * sets bit 4, so each new question rebinds all of this. Views are found by id from a 15-slot
 * array.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.r_2;

import app.injection.DispatchingProvider;
import app.model.DateQuestion;
import app.progress.InputBindingAdapters;
import app.util.ResultKt;
import com.branelor.palmsc.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class DateTimeQuestionBindingImpl extends DateQuestionBinding {
    public static final SparseIntArray viewIdMap;
    public final DispatchingProvider timeClickCallback;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.required_field_label, 5);
        viewIdMap.put(R.id.sectionIndicatorView, 6);
        viewIdMap.put(R.id.questionsCounter, 7);
        viewIdMap.put(R.id.date_header, 8);
        // There are fifteen slots because the highest index used is 14, for the divider. Indices 0
        // to 4 are not in this map.
        viewIdMap.put(R.id.guideline, 9);
        viewIdMap.put(R.id.date_input_layout, 10);
        viewIdMap.put(R.id.date_response, 11);
        viewIdMap.put(R.id.time_header, 12);
        viewIdMap.put(R.id.time_input_layout, 13);
        viewIdMap.put(R.id.divider, 14);
    }

    public DateTimeQuestionBindingImpl(View root) {
        this(root, r_2.r(root, 15, null, viewIdMap));
    }

    // The layout's views are mapped once and then handed to the superclass.
    private DateTimeQuestionBindingImpl(View root, Object[] bindings) {
        // Index 4 becomes timeResponse and index 11 becomes dateResponse. Swapping them would put
        // the time text and click listener on the date field.
        super(null, root, (ConstraintLayout) bindings[1], (TextInputLayout) bindings[10],
                (TextInputEditText) bindings[11], (AppCompatTextView) bindings[7], (View) bindings[5],
                (TextInputLayout) bindings[13], (TextInputEditText) bindings[4], (TextView) bindings[3],
                (TextView) bindings[2]);
        this.timeClickCallback = new DispatchingProvider(13, this);
        // All bits are set, so a pass that runs before any invalidate goes through both blocks of
        // executeBindings.
        this.dirtyFlags = -1L;
        this.contentLayout.setTag(null);
        ConstraintLayout constraintLayout2 = (ConstraintLayout) bindings[0];
        constraintLayout2.setTag(null);
        this.timeResponse.setTag(null);
        this.descriptionText.setTag(null);
        this.titleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        n();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        D();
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
        // The flags are read and cleared under the lock, so a flag raised during binding survives
        // to the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DateQuestion dateQuestion = this.viewModel;
        String inputEdittext = null;
        String labelTwo = null;
        String labelOne = null;
        boolean isRequired = false;
        // After invalidateAll, 4 & 5 = 4, so the texts and label are bound. Bit 4 on its own also
        // gates the listener below.
        long dirtyFlagValues = dirtyFlags & 5;
        if (dirtyFlagValues != 0) {
            // A null question leaves all three strings null and isRequired false. The texts are
            // then cleared and the title shows as not required.
            if (dateQuestion != null) {
                isRequired = dateQuestion.getRequired();
                inputEdittext = dateQuestion.timeText;
                labelTwo = dateQuestion.description;
                labelOne = dateQuestion.title;
            } else {
                labelOne = null;
            }
        }
        if (dirtyFlagValues != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeResponse, inputEdittext);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, labelTwo);
            InputBindingAdapters.bindLabel(this.titleText, isRequired, labelOne);
        }
        if ((dirtyFlags & 4) != 0) {
            // Runs on a full invalidate. When bit 1 alone is dirty, the texts are rebound without
            // reattaching the listener.
            ResultKt.bindListener(this.timeResponse, this.timeClickCallback);
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Variables are set through their own setters; none is set by id.
        return false;
    }
}
