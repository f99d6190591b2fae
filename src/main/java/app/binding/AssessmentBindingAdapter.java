package app.binding;

import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.assessments.AnswerTextWatcher;

import com.branelor.palmsc.R;
import com.google.android.material.textfield.TextInputLayout;

import ui.questions.QuestionTextUI;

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

    /**
     * The text-answer row's counter: the characters typed against the question's limit (the row
     * shows it only for a question with a limit).
     */
    public static void bindHeaderText(TextView headerText, QuestionTextUI question, TextInputLayout answerLayout) {
        if (question != null) {
            assessment.AssessmentBindingAdapter.bindText(headerText, question.charLimit, question.textAnswer);
        }
    }

    /** Typing in the answer field writes the text into the view model's question (one watcher a row). */
    public static void bindAnswerLayout(SubmitAssessmentViewModel viewModel, QuestionTextUI question, TextInputLayout answerLayout) {
        EditText editText = answerLayout.getEditText();
        if (editText == null) {
            return;
        }
        Object previous = editText.getTag(R.id.answer_text_watcher);
        if (previous instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) previous);
        }
        if (viewModel != null && question != null) {
            AnswerTextWatcher watcher = new AnswerTextWatcher(viewModel, question, answerLayout);
            editText.addTextChangedListener(watcher);
            editText.setTag(R.id.answer_text_watcher, watcher);
        }
    }

    /** The single-choice row's click: under the name the check box row calls it. */
    public static void bindChoice(View view, AnswerChoiceUI choice, SubmitAssessmentViewModel viewModel, boolean single) {
        bindAnswerChoice(view, choice, viewModel, single);
    }
}
