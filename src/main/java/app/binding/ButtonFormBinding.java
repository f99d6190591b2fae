/*
 * Binds one text-question row. The constructor finds the row's views once, and each pass copies
 * the question's answer, title and description into them. State lives in pendingFlags, guarded by
 * the binding's own lock: setQuestion ORs in bit 1, invalidateAll resets the flags to 4, and
 * executeBindings takes and clears them in one step before reading item. Bits 1 and 4 both refresh
 * the texts, but only bit 4 attaches the text watcher. So the watcher is attached on creation and
 * on invalidateAll, not on every new question.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.branelor.palmsc.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.adapters.TextViewBindings;
import app.progress.InputBindingAdapters;
import app.model.TextQuestion;

public final class ButtonFormBinding extends ButtonTextInputBinding
{
    /**
     * Maps layout ids to slots of the mapBindings result. Ids mapped here take slots 5 to 13,
     * leaving 0 to 4 for views found by binding tag; for example add_signature_button lands in
     * slot 9 and becomes button.
     */
    public static final SparseIntArray viewIdIndices;
    /**
     * Created with id 15 and handed to the text watcher in executeBindings whenever bit 4 is
     * pending.
     */
    public final BindingListener rebindCallback;
    /**
     * Read and written only under synchronized(this). The -1 set in the constructor is replaced by
     * invalidateAll before the constructor returns.
     */
    public long pendingFlags;
    
    static {
        viewIdIndices = new SparseIntArray();
        ButtonFormBinding.viewIdIndices.put(R.id.required_field_label, 5);
        ButtonFormBinding.viewIdIndices.put(R.id.sectionIndicatorView, 6);
        ButtonFormBinding.viewIdIndices.put(R.id.questionsCounter, 7);
        ButtonFormBinding.viewIdIndices.put(R.id.tv_signature_header, 8);
        ButtonFormBinding.viewIdIndices.put(R.id.add_signature_button, 9);
        ButtonFormBinding.viewIdIndices.put(R.id.default_text_input_layout, 10);
        ButtonFormBinding.viewIdIndices.put(R.id.e_signature_barrier, 11);
        ButtonFormBinding.viewIdIndices.put(R.id.declarationAgreementTv, 12);
        ButtonFormBinding.viewIdIndices.put(R.id.divider2, 13);
    }
    
    public ButtonFormBinding(final View view) {
        // 14 is the size of the slot array, one more than the highest index in viewIdIndices (13).
        this(view, ViewDataBinding.mapBindings(null, view, 14, null, ButtonFormBinding.viewIdIndices));
    }
    
    private ButtonFormBinding(final View view, final Object[] array) {
        // The slot indices must agree with viewIdIndices and the layout's binding tags. For
        // example, slot 4 is cast to the edit text, so a layout change that moves that view makes
        // this cast throw at inflation.
        super(null, view, (MaterialButton)array[9], (ConstraintLayout)array[1], (TextView)array[12], (TextInputLayout)array[10], (TextInputEditText)array[4], (AppCompatTextView)array[7], (View)array[5], (TextView)array[3], (TextView)array[2]);
        rebindCallback = new BindingListener(15, this);
        pendingFlags = -1L;
        // Clears the binding tags that mapBindings used to find these views, then tags the root
        // with this binding so it can be looked up from the view.
        layout.setTag((Object)null);
        input.setTag((Object)null);
        ((ConstraintLayout)array[0]).setTag((Object)null);
        title.setTag((Object)null);
        subtitle.setTag((Object)null);
        view.setTag(R.id.dataBinding, (Object)this);
        // Sets the flags to 4 and schedules the first pass, which writes null texts until a
        // question is set and attaches the watcher.
        this.invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        long pendingFlags;
        // Copies and clears the flags atomically, so a setQuestion arriving during the pass marks
        // a new pass instead of being lost.
        synchronized (this) {
            pendingFlags = this.pendingFlags;
            this.pendingFlags = 0L;
        }
        final TextQuestion item = this.item;
        // Bit 1 comes from setQuestion and bit 4 from invalidateAll, and either one refreshes the
        // texts. For example, flags 1 give dirty 1, flags 4 give 4, and flags 0 skip every view
        // write.
        final long dirty = pendingFlags & 0x5L;
        String description;
        String title;
        boolean hasDescription;
        String answerValue;
        if (dirty != 0L && item != null) {
            description = item.description;
            title = item.title;
            hasDescription = item.hasDescription;
            answerValue = item.answerText;
        }
        else {
            // With no question the views are still written, with null texts and no description, so
            // a reused row does not keep the previous question's content.
            description = null;
            hasDescription = false;
            answerValue = null;
            title = null;
        }
        if (dirty != 0L) {
            TextViewBindings.setText(this.input, answerValue);
            TextViewBindings.setText(this.title, title);
            InputBindingAdapters.setOptionalText(this.subtitle, hasDescription, description);
        }
        // Only a full invalidate (bit 4) attaches the watcher; setQuestion alone leaves the
        // watcher as it is.
        if ((pendingFlags & 0x4L) != 0x0L) {
            TextViewBindings.setTextWatcher(this.input, this.rebindCallback);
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
    public void setQuestion(TextQuestion question) {
        synchronized (this) {
            this.pendingFlags |= 0x1L;
        }
        // The bit is set before the parent stores the item and calls requestRebind, so the
        // scheduled pass sees bit 1.
        super.setQuestion(question);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, dropping bit 1. Bit 4 alone already refreshes the texts, so
            // nothing is skipped.
            this.pendingFlags = 4L;
        }
        this.requestRebind();
    }
    
    @Override
    protected final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // The binding observes no fields, so no change is ever handled here.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Variables are set through their own setters; none is set by id.
        return false;
    }
}
