package app.model

class SingleSelectQuestion(
    id: Int,
    title: String,
    description: String,
    val options: List<AnswerOption>,
    required: Boolean,
    position: Int,
) : FieldItem(id, title, description, required, position) {

    /** Whether the options list is open. */
    var isValidated = false

    /** The id of the selected option as text; null when none is selected. */
    fun selectedId(): String? = answer?.toString()

    fun selectedOptionId(): String? = selectedId()

    override val isAnswered: Boolean
        get() = options.any { it.isSelected }

    override val hasError: Boolean
        get() = required && options.none { it.isSelected }

    /**
     * If several options are flagged, the first in list order wins; null otherwise.
     */
    override val answer: Int?
        get() = options.filter { it.isSelected }.map { it.id }.firstOrNull()
}
