package formmodels

/**
 * One element of a form as the details screen reads it.
 */
data class FormElement(
    val id: String,
    val title: String,
    val position: Int,
    val elementType: String,
    val description: String,
    val is_required: Boolean,
    val characters_limit: Int,
    val is_drop_down: Boolean,
    val date_time_type: String?,
    val element_choices: List<ElementChoice>,
    val lower_bound_text: String,
    val upper_bound_text: String,
    val upper_bound: Int,
) {
    /** What the elements are sorted by (SortComparator kind 9): their position in the form. */
    val name: Int get() = position
}

/** A choice of a choice element; questionId is the element it belongs to. */
data class ElementChoice(
    val questionId: Int,
    val id: String,
    val title: String,
) {
    /** The choice's text: a scale's choices are its values ("1" to "5"). */
    val value: String get() = title
}
