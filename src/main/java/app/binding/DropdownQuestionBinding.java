package app.binding;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.model.OptionQuestion;
import com.google.android.material.textfield.TextInputLayout;

/**
 * A single-option question shown as a field that opens its options as radio buttons: the title,
 * the field with the chosen option, its end icon, the options, and the required label.
 */
public abstract class DropdownQuestionBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final TextView titleText;
    public final TextInputLayout endIcon;
    public final TextView inputEdit;
    public final RadioGroup radioGroup;
    public final TextView requiredLabel;
    /** The chosen option, the required label and the row under the names the option clicks use. */
    public final TextView answerText;
    public final TextView errorText;
    public final ConstraintLayout container;
    public OptionQuestion question;

    public DropdownQuestionBinding(Object bindingComponent, View root, ConstraintLayout rootLayout, TextView titleText,
            TextInputLayout endIcon, TextView inputEdit, RadioGroup radioGroup, TextView requiredLabel) {
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.endIcon = endIcon;
        this.inputEdit = inputEdit;
        this.radioGroup = radioGroup;
        this.requiredLabel = requiredLabel;
        this.answerText = inputEdit;
        this.errorText = requiredLabel;
        this.container = rootLayout;
    }

    public OptionQuestion getQuestion() {
        return this.question;
    }

    public void setQuestion(OptionQuestion question) {
        this.question = question;
        invalidateAll();
    }
}
