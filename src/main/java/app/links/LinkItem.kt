package app.links

/** A link row of a list, told apart from the others by its address. */
data class LinkItem(val url: String)
