package app.model

class ScaleQuestion(
    id: Int,
    title: String,
    description: String,
    required: Boolean,
    val leftLabel: String,
    val rightLabel: String,
    val scaleMax: Int,
    val elementChoices: List<Int>,
    position: Int,
) : FieldItem(id, title, description, required, position) {
    /**
     * -1 with answered false means no choice yet; answered is set separately from the index.
     */
    var selectedIndex = -1
    override var answered: Boolean = false

    override val answer: Any get() = selectedIndex
    override val isAnswered get() = answered
    override val hasError get() = required && !answered
}
