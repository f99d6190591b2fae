/*
 * Holds a form's identity, URL, version, its fields, intro texts and font color.
 */
package app.forms

data class Form(
    val id: Long,
    val name: String,
    val url: String,
    val version: String,
    val fields: List<FormField>,
    val introTitle: String,
    val introDescription: String,
    val fontColor: String
)
