/*
 * A multi-choice field that works out its answer and its checks from the options' isSelected flags
 * on every read. A required question has an error until at least one option is selected.
 */
package app.model

class MultiSelectQuestion(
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
        get() = required && answer.selected.isEmpty()

    override val answer: SelectedAnswers
        get() = SelectedAnswers(options.filter { it.isSelected })
}
