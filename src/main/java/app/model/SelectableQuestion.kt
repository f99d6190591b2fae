/*
 * A selection field whose answer lists every selected option in options order, rebuilt on each
 * read. A required question has an error while no option is selected.
 */
package app.model

class SelectableQuestion(
    id: Int,
    title: String,
    description: String,
    val options: List<AnswerOption>,
    required: Boolean,
    position: Int,
) : FieldItem(id, title, description, required, position) {

    val selectedAnswer: SelectedAnswers = SelectedAnswers(emptyList())

    override val isAnswered: Boolean
        get() = options.any { it.isSelected }

    override val hasError: Boolean
        get() = required && !isAnswered

    override val answer: SelectedAnswers
        get() = SelectedAnswers(options.filter { it.isSelected })
}
