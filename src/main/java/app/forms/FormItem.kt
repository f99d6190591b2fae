/*
 * Pairs an identifier with a name for one item of a form field.
 */
package app.forms

data class FormItem(
    val id: Long,
    val name: String
)
