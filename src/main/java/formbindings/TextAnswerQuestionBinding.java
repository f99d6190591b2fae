package formbindings;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.model.DateQuestion2;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * A phone-number question: the question text, the answer field and the error label in their
 * container.
 */
public abstract class TextAnswerQuestionBinding extends ViewDataBinding {
    public final ConstraintLayout clQuestionContainer;
    public final TextView tvQuestion;
    public final TextInputLayout tilAnswerResponse;
    public final TextInputEditText etAnswerResponse;
    public final TextView tvError;
    /** The answer field under the name the editor listener uses. */
    public final TextInputEditText answerInput;
    /** The error label, the container and the field under the names the text watcher uses. */
    public final TextView divider;
    public final ConstraintLayout rootLayout;
    public final TextInputLayout inputLayout;
    public DateQuestion2 question;

    public TextAnswerQuestionBinding(Object bindingComponent, View root, ConstraintLayout clQuestionContainer,
            TextView tvQuestion, TextInputLayout tilAnswerResponse, TextInputEditText etAnswerResponse, TextView tvError) {
        super(bindingComponent, root, 0);
        this.clQuestionContainer = clQuestionContainer;
        this.tvQuestion = tvQuestion;
        this.tilAnswerResponse = tilAnswerResponse;
        this.etAnswerResponse = etAnswerResponse;
        this.tvError = tvError;
        this.answerInput = etAnswerResponse;
        this.divider = tvError;
        this.rootLayout = clQuestionContainer;
        this.inputLayout = tilAnswerResponse;
    }

    public DateQuestion2 getQuestion() {
        return this.question;
    }

    public void setQuestion(DateQuestion2 question) {
        this.question = question;
        invalidateAll();
    }
}
