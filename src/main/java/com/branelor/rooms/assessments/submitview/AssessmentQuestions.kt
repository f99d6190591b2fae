package com.branelor.rooms.assessments.submitview

import app.assessments.data.AssessmentRepository
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import mapper.UiMapper
import ui.questions.QuestionChoiceUI
import ui.questions.QuestionItem
import ui.questions.QuestionTextUI

/**
 * The published questions as items of the assessment screen, each with the student's saved answer
 * (by questionId); a question with none saved has empty text and no choice selected.
 */
internal suspend fun AssessmentRepository.getAssessmentQuestions(assessmentId: String): List<QuestionItem> {
    val questions = getPublishedAssessmentFlow(assessmentId).filterNotNull().first()
    val savedAnswers = getSubmissionFlow(assessmentId).filterNotNull().first().savedAnswers
    return questions.map { UiMapper().toQuestionItem(it) }.map { question ->
        val saved = savedAnswers.find { it.questionId == question.id }
        when (question) {
            is QuestionTextUI -> question.copy(textAnswer = saved?.text ?: "")
            is QuestionChoiceUI -> question.copy(choices = question.choices.map { choice ->
                choice.copy(selected = saved?.selectedChoiceIds?.contains(choice.id) == true)
            })
        }
    }
}
