/*
 * Loads an assessment's questions and current submission, merges saved answers into the question
 * items and publishes them to questionsFlow and answersFlow; any failure sets submitState to
 * loadErrorMessage.
 */
package app.assessments

import app.assessments.domain.SubmissionStatus
import app.prefs.UiState
import app.prefs.orFalse
import com.branelor.rooms.assessments.submitview.SubmitAssessmentViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import ui.questions.QuestionChoiceUI
import ui.questions.QuestionTextUI

suspend fun SubmitAssessmentViewModel.loadAssessmentQuestions(
    assessmentId: String,
) {
    // catch swallows flow errors and first waits for the first non-null value; a flow that ends
    // without one makes first throw, and the catch below turns that into the load error.
    try {
        // Get the assessment questions
        val choices = repository.getPublishedAssessmentFlow(assessmentId)
            .catch { }
            .filter { it != null }
            .map { it!! }
            .first()

        // Get the current assessment submission
        val submission = repository.getSubmissionFlow(assessmentId)
            .catch { }
            .filter { it != null }
            .map { it!! }
            .first()

        // Each mapped question takes the saved answer with its id: text falls back to empty, and a
        // choice is selected only when the saved ids list it.
        val questions = choices.map { uiMapper.toQuestionItem(it) }.map { q ->
            val s = submission.savedAnswers.find { it.questionId == q.id }
            when (q) {
                is QuestionTextUI -> q.copy(
                    textAnswer = s?.text ?: ""
                )

                is QuestionChoiceUI -> q.copy(
                    choices = q.choices.map { choice ->
                        choice.copy(
                            selected = s != null && s.selectedChoiceIds?.contains(choice.id).orFalse()
                        )
                    }
                )
            }
        }

        questionsFlow.value = questions
        answersFlow.value = questions
        if (submission.details.status == SubmissionStatus.SUBMISSION_STATUS_STARTED && choices.isNotEmpty()) {
            // Position of the first question that is not answered yet
            val firstUnanswered = answersFlow.value.indexOfFirst { !SubmitAssessmentViewModel.isAnswered(it) }
            // Index 0 (nothing answered yet) and -1 (all answered) post nothing; with the first
            // two of five questions answered, UiState(2) is posted.
            if (firstUnanswered > 0) {
                loadErrorState.value = UiState(firstUnanswered)
            }
        }
    } catch (e: Exception) {
        submitState.value = UiState(
            loadErrorMessage
        )
    }
}
