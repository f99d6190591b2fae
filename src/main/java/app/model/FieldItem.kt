package app.model

/**
 * One element of a form: its id and texts, whether it must be answered, where it stands, and
 * whether it is a statement (text only, no answer). Subclasses give the answer and whether it is
 * there and valid.
 */
abstract class FieldItem @JvmOverloads constructor(
    val id: Int,
    val title: String,
    val description: String,
    val required: Boolean,
    val position: Int,
    val isStatement: Boolean = false,
) {
    /** The element this item answers (the item's id). */
    val questionId: Int
        get() = id

    abstract val answer: Any?

    abstract val isAnswered: Boolean

    /** True when the element must be answered and is not. */
    abstract val hasError: Boolean

    open val answered: Boolean
        get() = isAnswered
}
