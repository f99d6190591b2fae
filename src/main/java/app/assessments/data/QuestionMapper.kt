package app.assessments.data

import app.assessments.domain.Question
import app.assessments.domain.QuestionChoice
import app.assessments.domain.QuestionType
import app.prefs.orFalse
import com.branelor.rooms.assessments.provider.remote.models.QuestionChoiceDTO
import com.branelor.rooms.assessments.provider.remote.models.QuestionDTO

/**
 * Turns the question transfer objects into domain questions; missing text becomes empty and an
 * unknown question type a short answer.
 */
object QuestionMapper {

    @JvmStatic
    fun toQuestion(dto: QuestionDTO?): Question = Question(
        id = dto?.id.orEmpty(),
        title = dto?.title.orEmpty(),
        description = dto?.description.orEmpty(),
        position = dto?.position.orEmpty(),
        points = dto?.points.orEmpty(),
        requiredAnswer = dto?.requiredAnswer.orFalse(),
        questionType = dto?.questionType?.let { type -> runCatching { QuestionType.valueOf(type) }.getOrNull() }
            ?: QuestionType.SHORT_ANSWER,
        choices = dto?.choices?.map { toChoice(it) }.orEmpty()
    )

    @JvmStatic
    fun toChoice(dto: QuestionChoiceDTO?): QuestionChoice = QuestionChoice(
        id = dto?.id.orEmpty(),
        questionId = dto?.questionId.orEmpty(),
        title = dto?.title.orEmpty(),
        isCorrectAnswer = dto?.isCorrectAnswer.orFalse()
    )
}
