package domain

/** A language the organization offers. */
data class Language(
    val name: String,
    val code: String,
)
