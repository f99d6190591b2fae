package app.model

/**
 * isSelected is mutable so question views can toggle the option in place.
 */
data class AnswerOption(
    val questionId: Int,
    val id: Int,
    val title: String,
    var isSelected: Boolean = false,
)
