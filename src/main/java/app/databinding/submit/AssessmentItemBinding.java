package app.databinding.submit;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ui.questions.AnswerChoiceUI;

import com.branelor.rooms.assessments.submitview.SubmitAssessmentViewModel;

/**
 * Base for one answer-choice row, holding the choice shown and the view model it reports to.
 */
public abstract class AssessmentItemBinding extends ViewDataBinding {

    public AnswerChoiceUI choice;

    public SubmitAssessmentViewModel viewModel;

    /** Whether the choice is selected, as the view model reports it; null until known. */
    public Boolean checked;

    public static final int DEFAULT_INDEX = 0;

    public AssessmentItemBinding(View view, Object obj) {
        // No observed fields; changes arrive only through the setters.
        super(obj, view, 0);
    }

    public abstract void setChoice(AnswerChoiceUI answerChoiceUI);

    public abstract void setViewModel(SubmitAssessmentViewModel submitAssessmentViewModel);

    /** The choice (variable 19) or the view model (variable 46) by its id. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 19) {
            setChoice((AnswerChoiceUI) variable);
        } else if (variableId == 46) {
            setViewModel((SubmitAssessmentViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
