package models

import app.assessments.domain.QuestionType
import app.assessments.items.ResultListItem

/** How a graded answer came out: no points, some of them, or all of them. */
enum class ItemDueDetails {
    INCORRECT,
    PARTIAL_CREDIT,
    CORRECT,
}

/**
 * Who graded an answer: [name] and [avatarUrl] (the choice rows read them as authorName and
 * authorRole, the avatar's url).
 */
data class ItemAuthorInfo(
    @JvmField val name: String,
    @JvmField val avatarUrl: String,
) {
    val authorName: String get() = name
    val authorRole: String get() = avatarUrl
}

/** One choice of a choice question's result; both texts are the choice's title. */
data class ChoiceOptionItem(val id: String, val text: String) {
    val descriptionText: String get() = text
    val descriptionTextAlt: String get() = text
}

/**
 * A graded text answer: the numbered question ([header]), the student's answer ([body]), the
 * teacher's feedback ([status]) and who graded it.
 */
data class AssignmentItemState(
    override val id: String,
    @JvmField val type: QuestionType,
    @JvmField val givenPoints: Int,
    @JvmField val maxPoints: Int,
    @JvmField val header: String,
    @JvmField val body: String,
    @JvmField val author: ItemAuthorInfo,
    @JvmField val status: String,
    @JvmField val flagged: Boolean,
    @JvmField val dueDetails: ItemDueDetails,
    @JvmField val title: String,
) : ResultListItem {
    override fun questionType(): QuestionType = type
}

/**
 * A graded choice answer: the numbered question ([status]), the correct choices and the student's
 * choices, the teacher's feedback ([explanation]) and who graded it.
 */
data class AssessmentItemState(
    override val id: String,
    val type: QuestionType,
    val givenPoints: Int,
    val maxPoints: Int,
    val status: String,
    val dueText: String,
    val author: ItemAuthorInfo,
    val explanation: String,
    val flagged: Boolean,
    val dueDetails: ItemDueDetails,
    val correctAnswers: List<ChoiceOptionItem>,
    val yourAnswers: List<ChoiceOptionItem>,
) : ResultListItem {
    override fun questionType(): QuestionType = type
}
