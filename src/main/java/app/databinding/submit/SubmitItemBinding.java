package app.databinding.submit;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.branelor.rooms.assessments.submitview.SubmitAssessmentViewModel;

import ui.questions.AnswerChoiceUI;

/**
 * Binding for an answer choice row with item and viewModel variables and no observed fields.
 */
public abstract class SubmitItemBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public AnswerChoiceUI item;
    public SubmitAssessmentViewModel viewModel;
    /** Whether the choice is selected, as the view model reports it; null until known. */
    public Boolean checked;

    public SubmitItemBinding(View view, Object obj) {
        super(obj, view, 0);
    }

    public abstract void setItem(AnswerChoiceUI answerChoiceUI);

    static {
        DEFAULT_VALUE = 0;
    }
}
