/*
 * Binds a text question whose answer length may be capped. Each pass copies the title, optional
 * description and saved answer into the row's views. When choiceCount is positive, the pass also
 * turns on the input layout's counter and limits the input to that many characters. setQuestion
 * ORs in bit 1 before handing the question to the parent, and invalidateAll resets the flags to 4.
 * executeBindings takes and clears the flags under this object's lock. Both bits refresh the
 * views, but only bit 4 attaches the text watcher.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.branelor.palmsc.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.adapters.TextViewBindings;
import app.progress.InputBindingAdapters;
import app.model.RatingQuestion;

public final class TextInputQuestionBinding extends TextQuestionBinding {
    /**
     * Ids take slots 6 to 10 and tagged views take 0 to 5. For example, questionsCounter lands in
     * slot 8 and is passed as the AppCompatTextView argument.
     */
    public static final SparseIntArray viewIdIndices;
    /**
     * Created with id 14 and handed to the text watcher whenever bit 4 is pending.
     */
    public final BindingListener rebindCallback;
    public long pendingFlags;

    static {
        viewIdIndices = new SparseIntArray();
        TextInputQuestionBinding.viewIdIndices.put(R.id.required_field_label, 6);
        TextInputQuestionBinding.viewIdIndices.put(R.id.sectionIndicatorView, 7);
        TextInputQuestionBinding.viewIdIndices.put(R.id.questionsCounter, 8);
        TextInputQuestionBinding.viewIdIndices.put(R.id.divider4, 9);
        TextInputQuestionBinding.viewIdIndices.put(R.id.textView, 10);
    }
    
    public TextInputQuestionBinding(final View view) {
        // 11 slots, one more than the highest mapped index, 10.
        this(view, ViewDataBinding.mapBindings(null, view, 11, null, TextInputQuestionBinding.viewIdIndices));
    }
    
    private TextInputQuestionBinding(final View view, final Object[] array) {
        // Slot 5 is cast to the edit text and slot 4 to its layout, so these must match the
        // layout's binding tags.
        super(view, (View)array[6], (TextView)array[3], (TextView)array[2], (AppCompatTextView)array[8], (ConstraintLayout)array[1], (TextInputEditText)array[5], (TextInputLayout)array[4], null);
        rebindCallback = new BindingListener(14, this);
        pendingFlags = -1L;
        contentLayout.setTag((Object)null);
        textInputLayout.setTag((Object)null);
        textInput.setTag((Object)null);
        ((ConstraintLayout)array[0]).setTag((Object)null);
        counterText.setTag((Object)null);
        helperText.setTag((Object)null);
        view.setTag(R.id.dataBinding, (Object)this);
        // Sets the flags to 4 and schedules the first pass, which writes null texts until a
        // question is set and attaches the watcher.
        this.invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        long pendingFlags;
        synchronized (this) {
            // Copies and clears the flags atomically, so a setQuestion arriving during the pass
            // marks a new pass instead of being lost.
            pendingFlags = this.pendingFlags;
            this.pendingFlags = 0L;
        }
        final RatingQuestion viewModel = this.viewModel;
        // Mask 5 tests bits 1 and 4. For example, flags 1 after setQuestion give dirty 1, and
        // flags 4 after invalidateAll give 4.
        final long dirty = pendingFlags & 0x5L;
        // Starts null so that a missing question clears the input as well as the texts.
        String answerValue = null;
        String title;
        boolean hasDescription;
        int choiceCount;
        String description;
        boolean counterEnabled;
        if (dirty != 0L) {
            if (viewModel != null) {
                description = viewModel.description;
                title = viewModel.title;
                hasDescription = viewModel.hasDescription;
                choiceCount = viewModel.choiceCount;
                answerValue = viewModel.answerValue;
            }
            else {
                hasDescription = false;
                // With no question the count is 0, which turns the counter off.
                choiceCount = 0;
                description = null;
                title = null;
            }
            // Only a positive count enables the counter; 0 or a negative count leaves it off.
            counterEnabled = choiceCount > 0;
            if (dirty != 0L) {
                pendingFlags |= counterEnabled ? 16L : 8L;
            }
        }
        else {
            hasDescription = false;
            choiceCount = 0;
            counterEnabled = false;
            description = null;
            title = null;
        }
        if ((pendingFlags & 0x5L) != 0x0L) {
            // Without a counter the input length is not limited
            int maxLength;
            // For example, choiceCount 5 gives a counter showing up to 5 and a 5-character limit,
            // while choiceCount 0 gives no counter and Integer.MAX_VALUE as the limit.
            if (counterEnabled) {
                maxLength = choiceCount;
            }
            else {
                maxLength = Integer.MAX_VALUE;
            }
            this.textInputLayout.setCounterEnabled(counterEnabled);
            // The counter maximum is set from choiceCount even when the counter is off, so it can
            // be 0 or below then.
            this.textInputLayout.setCounterMaxLength(choiceCount);
            TextViewBindings.setMaxLength(this.textInput, maxLength);
            TextViewBindings.setText(this.textInput, answerValue);
            // The question title goes to counterText and the description to helperText.
            TextViewBindings.setText(this.counterText, title);
            InputBindingAdapters.setOptionalText(this.helperText, hasDescription, description);
        }
        // Only bit 4, from invalidateAll, attaches the watcher; bit 1 from setQuestion does not.
        if ((pendingFlags & 0x4L) != 0x0L) {
            TextViewBindings.setTextWatcher(this.textInput, this.rebindCallback);
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.pendingFlags != 0L;
        }
    }
    
    /** A new question marks the question bit, so a reused row shows it on the next pass. */
    @Override
    public void setQuestion(RatingQuestion question) {
        synchronized (this) {
            this.pendingFlags |= 0x1L;
        }
        // Bit 1 is already set when the parent stores the question.
        super.setQuestion(question);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, dropping any bit 1. Bit 4 alone already refreshes every
            // view, so nothing is skipped.
            this.pendingFlags = 4L;
        }
        this.requestRebind();
    }
    
    @Override
    protected final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No fields are observed, so there is never a change to handle.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Variables are set through their own setters; none is set by id.
        return false;
    }
}
