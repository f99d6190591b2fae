package ui.questions

/**
 * A choice records its question's id and whether it is currently selected.
 */
data class AnswerChoiceUI(
    val id: String,
    val questionId: String,
    @JvmField
    val title: String,
    @JvmField
    val selected: Boolean
) {
    /** [selected], as the dropdown header reads it. */
    val isSelected: Boolean get() = selected

    /** [title], as the dropdown header shows the picked choice. */
    val text: String get() = title
}
