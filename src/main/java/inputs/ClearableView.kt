package inputs

/**
 * A text field's end icon that empties the field (material's clear-text end icon, merged into the
 * selection listener by the shrinker).
 */
interface ClearableView {
    fun clear()
}
