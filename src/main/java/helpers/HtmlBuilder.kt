package helpers

/** The string helper of the attachments sheet's event classes (their toString). */
object HtmlBuilder {

    /** The text of [builder] followed by [value] and [suffix]. */
    @JvmStatic
    fun append(builder: StringBuilder, value: Int, suffix: String): String =
        builder.append(value).append(suffix).toString()
}
