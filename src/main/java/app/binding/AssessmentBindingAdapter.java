package app.binding;

import android.view.View;

import app.assessments.ChoiceClickListener;

import com.branelor.rooms.assessments.submitview.SubmitAssessmentViewModel;

import ui.questions.AnswerChoiceUI;

/**
 * Binding adapter of the assessment answer-choice rows.
 */
public final class AssessmentBindingAdapter {

    private AssessmentBindingAdapter() {
    }

    /** A click on the row toggles the choice in the view model; single clears the other choices. */
    public static void bindAnswerChoice(View view, AnswerChoiceUI choice, SubmitAssessmentViewModel viewModel, boolean single) {
        if (choice != null && viewModel != null) {
            view.setOnClickListener(new ChoiceClickListener(viewModel, choice, single));
        }
    }

    /** The single-choice row's click: under the name the check box row calls it. */
    public static void bindChoice(View view, AnswerChoiceUI choice, SubmitAssessmentViewModel viewModel, boolean single) {
        bindAnswerChoice(view, choice, viewModel, single);
    }
}
