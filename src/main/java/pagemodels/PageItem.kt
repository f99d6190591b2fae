package pagemodels

/** A web page of a pages section: its tab title and its content (a link or HTML). */
data class PageItem(
    val title: String,
    val content: String,
)
