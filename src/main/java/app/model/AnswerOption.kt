package app.model

/**
 * isSelected is mutable so question views can toggle the option in place.
 */
data class AnswerOption(
    val questionId: Int,
    val id: Int,
    val title: String,
    var isSelected: Boolean = false,
) {
    /** The option's id under the name the radio rows tag their buttons with. */
    val optionId: Int get() = id

    /** The option's label under the names the option rows read. */
    val text: String get() = title

    @JvmField
    val label: String = title

    var selected: Boolean
        @JvmName("getSelectedFlag") get() = isSelected
        @JvmName("setSelectedFlag") set(value) {
            isSelected = value
        }
}
