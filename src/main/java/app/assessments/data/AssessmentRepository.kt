package app.assessments.data

import app.assessments.domain.AssessmentResults
import app.assessments.domain.AssessmentSubmission
import app.assessments.domain.Question
import app.assessments.domain.QuestionType
import app.assessments.domain.SubmitQuestion
import app.prefs.Resource
import app.prefs.SuccessState
import assessments.api.AssessmentsApi
import com.branelor.rooms.assessments.provider.remote.models.SubmitAnswerDTO
import com.branelor.rooms.assessments.provider.remote.models.SubmitAnswersDTO
import com.bumptech.glide.d_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * The questions, the student's submission and the results of assessments, and the sending of
 * answers.
 */
class AssessmentRepository(
    @JvmField val api: AssessmentsApi
) {
    /**
     * The questions as the loading and then the loaded state give them; null until loaded.
     */
    @Suppress("UNCHECKED_CAST")
    fun getPublishedAssessmentFlow(assessmentId: String): Flow<List<Question>?> =
        AssessmentDataMapper(this, assessmentId, 0).stateFlow.map { (it as? SuccessState<*>)?.data as List<Question>? }

    fun getResultsFlow(assessmentId: String): Flow<AssessmentResults?> =
        AssessmentDataMapper(this, assessmentId, 1).stateFlow.map { (it as? SuccessState<*>)?.data as AssessmentResults? }

    fun getSubmissionFlow(assessmentId: String): Flow<AssessmentSubmission?> =
        AssessmentDataMapper(this, assessmentId, 2).stateFlow.map { (it as? SuccessState<*>)?.data as AssessmentSubmission? }

    /**
     * Sends the answers; a draft keeps the submission open for later.
     */
    fun submitAnswers(assessmentId: String, draft: Boolean, answers: List<SubmitQuestion>): Flow<Resource<Any>> = flow {
        val body = SubmitAnswersDTO(
            draft = draft,
            answers = answers.map { answer ->
                when (answer.questionType) {
                    QuestionType.SHORT_ANSWER, QuestionType.LONG_ANSWER ->
                        SubmitAnswerDTO(answer.questionId, answerText = answer.answer)
                    else -> SubmitAnswerDTO(answer.questionId, choiceIds = answer.choices.map { it.choiceId })
                }
            }
        )
        emit(d_2.V { api.submitAnswers(assessmentId, body) })
    }
}
