/*
 * A single-choice field whose answer is the id of the first selected option, or null when none is
 * selected. validated and isValidated track whether the options list is open.
 */
package app.model

class OptionQuestion(
    id: Int,
    title: String,
    description: String,
    val options: List<AnswerOption>,
    required: Boolean,
    position: Int,
) : FieldItem(id, title, description, required, position) {

    var validated = false

    /** Whether the options list is open; the rows toggle it under this name. */
    var isValidated: Boolean
        /**
         * Java callers see this property as isOptionsOpen and setOptionsOpen, and both read and
         * write the same validated flag.
         */
        @JvmName("isOptionsOpen") get() = validated
        @JvmName("setOptionsOpen") set(value) {
            validated = value
        }

    override val isAnswered: Boolean
        get() = options.any { it.isSelected }

    override val hasError: Boolean
        get() = required && options.none { it.isSelected }

    override val answer: Int?
        get() = options.filter { it.isSelected }.map { it.id }.firstOrNull()
}
