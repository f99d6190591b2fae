package app.links

/** A link row, identified by its url. */
data class LinkItem(val url: String)
