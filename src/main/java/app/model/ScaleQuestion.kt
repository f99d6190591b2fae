package app.model

import formmodels.ElementChoice

class ScaleQuestion(
    id: Int,
    title: String,
    description: String,
    required: Boolean,
    val leftLabel: String,
    val rightLabel: String,
    val scaleMax: Int,
    val elementChoices: List<ElementChoice>,
    position: Int,
) : FieldItem(id, title, description, required, position) {
    /**
     * -1 with answered false means no choice yet; answered is set separately from the index.
     */
    var selectedIndex = -1

    /** The scale's choices, as the slider rows name them. */
    val options: List<ElementChoice> get() = elementChoices

    /** The labels at the low and high ends of the scale. */
    val minLabel: String get() = leftLabel
    val maxLabel: String get() = rightLabel
    override var answered: Boolean = false

    override val answer: Any get() = selectedIndex
    override val isAnswered get() = answered
    override val hasError get() = required && !answered
}
