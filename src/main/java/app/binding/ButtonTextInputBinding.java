/*
 * Holds the views of a text-question row that has a button and a text input, together with the
 * question shown in it. Subclasses such as ButtonFormBinding fill these fields from a slot array
 * and read item when they run their pass.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.model.TextQuestion;

public abstract class ButtonTextInputBinding extends ViewDataBinding
{
    /** The question label (the title view). */
    public final TextView label;

    public final MaterialButton button;
    public final AppCompatTextView counter;
    public final View divider;
    public final TextView declarationText;
    public final TextInputEditText input;
    public final TextInputLayout inputLayout;
    public final ConstraintLayout layout;
    public final TextView subtitle;
    public final TextView title;
    public TextQuestion item;
    public static final int variableId;
    
    static {
        variableId = 0;
    }
    
    /**
     * Each view is stored as given. The title view is stored twice, as title and as label, so both
     * names refer to the same view.
     */
    public ButtonTextInputBinding(final Object o, final View view, final MaterialButton button, final ConstraintLayout layout, final TextView declarationText, final TextInputLayout inputLayout, final TextInputEditText input, final AppCompatTextView counter, final View divider, final TextView title, final TextView subtitle) {
        // The 0 tells ViewDataBinding that this binding observes no local fields, which is why
        // onFieldChange never has anything to handle.
        super(o, view, 0);
        this.button = button;
        this.layout = layout;
        this.declarationText = declarationText;
        this.inputLayout = inputLayout;
        this.input = input;
        this.counter = counter;
        this.divider = divider;
        this.title = title;
        this.subtitle = subtitle;
        this.label = title;
    }

    /** The question this row shows (the rows set it under this name). */
    public TextQuestion getQuestion() {
        return this.item;
    }

    /**
     * Stores the question and schedules a pass without marking any dirty bit. A subclass must set
     * its own bit first, as ButtonFormBinding does, or the pass finds zero flags and writes
     * nothing.
     */
    public void setQuestion(TextQuestion question) {
        this.item = question;
        requestRebind();
    }
}
