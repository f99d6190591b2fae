/*
 * Immutable row holding one score line's id, text and primary flag.
 */
package athletics

data class AthleticsScoreLineUI(
    val id: String,
    val isPrimary: Boolean,
    val text: String,
)
