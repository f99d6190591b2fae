/*
 * Holds the views of a free-text question row and the RatingQuestion it shows. The constructor
 * stores each view once and also stores the text input as answerInput, so both names refer to one
 * widget. setQuestion stores the question and calls requestRebind directly, without setting any
 * dirty bit here. DateQuestionBinding.setQuestion, by contrast, calls invalidateAll.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.r_2;

import app.model.RatingQuestion;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class TextQuestionBinding extends r_2 {
    /** The answer input under the name the editor listener uses. */
    public final TextInputEditText answerInput;

    public static final int LOCAL_FIELD_COUNT;
    public final ConstraintLayout contentLayout;
    public final TextInputLayout textInputLayout;
    public final TextInputEditText textInput;
    public final AppCompatTextView label;
    public final View divider;
    public final TextView counterText;
    public RatingQuestion viewModel;
    public final TextView helperText;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    /**
     * Unlike the other bindings here, root comes first and bindingComponent last, so callers must
     * follow this order. The 0 passed on to the superclass matches LOCAL_FIELD_COUNT.
     */
    public TextQuestionBinding(View root, View divider, TextView counterText,
                                  TextView helperText, AppCompatTextView label,
                                  ConstraintLayout contentLayout, TextInputEditText textInput,
                                  TextInputLayout textInputLayout, Object bindingComponent) {

        super(0, root, bindingComponent);
        this.contentLayout = contentLayout;
        this.textInputLayout = textInputLayout;
        this.textInput = textInput;
        this.label = label;
        this.divider = divider;
        this.counterText = counterText;
        this.helperText = helperText;
        this.answerInput = textInput;
    }

    /** The question this row shows (the rows set it under this name). */
    public RatingQuestion getQuestion() {
        return this.viewModel;
    }

    public void setQuestion(RatingQuestion question) {
        this.viewModel = question;
        requestRebind();
    }
}
