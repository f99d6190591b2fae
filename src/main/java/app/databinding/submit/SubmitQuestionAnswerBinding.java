package app.databinding.submit;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.branelor.rooms.assessments.submitview.SubmitAssessmentViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import ui.questions.QuestionTextUI;

/**
 * Free-text answer binding like SubmitQuestionBinding, but it also has a viewModel setter.
 */
public abstract class SubmitQuestionAnswerBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public SubmitAssessmentViewModel viewModel;
    public QuestionTextUI item;
    public final TextInputEditText answerInput;
    public final TextInputLayout answerLayout;
    public final AssessmentResultBinding header;
    public final MaterialTextView headerText;

    public SubmitQuestionAnswerBinding(Object obj, View view, TextInputEditText textInputEditText, AssessmentResultBinding assessmentResultBinding, TextInputLayout textInputLayout, MaterialTextView materialTextView) {
        super(obj, view, 1);
        this.answerInput = textInputEditText;
        this.header = assessmentResultBinding;
        this.answerLayout = textInputLayout;
        this.headerText = materialTextView;
    }

    /**
     * Setting the view model updates the answer layout on the next binding pass.
     */
    public abstract void setViewModel(SubmitAssessmentViewModel submitAssessmentViewModel);

    static {
        DEFAULT_VALUE = 0;
    }
}
