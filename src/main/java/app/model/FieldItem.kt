package app.model

/**
 * One element of a form: its id and texts, whether it must be answered, where it stands, and
 * whether it is a statement (text only, no answer). Subclasses give the answer and whether it is
 * there and valid.
 */
abstract class FieldItem @JvmOverloads constructor(
    id: Int,
    title: String,
    description: String,
    required: Boolean,
    position: Int,
    isStatement: Boolean = false,
) : Question(id, title, description, required, position, isStatement) {
    /** The element this item answers (the item's id). */
    val questionId: Int
        get() = id

    /** The number the counter shows for this element (sections keep the number before them). */
    val questionNumber: Int
        get() = position

    /** Set when the element's section indicator is hidden. */
    var hidden = false

    abstract val answer: Any?

    abstract val isAnswered: Boolean

    /** True when the element must be answered and is not. */
    abstract val hasError: Boolean

    open val answered: Boolean
        get() = isAnswered
}
