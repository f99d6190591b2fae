package app.assessments.items

import app.assessments.domain.QuestionType

/** One row of a graded assessment's results: a text answer or a choice answer to question [id]. */
interface ResultListItem {
    val id: String

    /** Picks the row layout: text answers and choice answers are drawn differently. */
    fun questionType(): QuestionType
}
