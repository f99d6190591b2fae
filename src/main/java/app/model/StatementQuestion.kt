/*
 * A display-only field that passes true as FieldItem's extra flag. It is never answered, never has
 * an error, and its answer is an empty string.
 */
package app.model

/**
 * position is the second parameter here, not the last as in the other fields.
 */
class StatementQuestion(
    id: Int,
    position: Int,
    title: String,
    description: String,
    required: Boolean,
) : FieldItem(id, title, description, required, position, true) {

    override val answer: Any
        get() = ""

    override val isAnswered: Boolean
        get() = false

    override val hasError: Boolean
        get() = false
}
