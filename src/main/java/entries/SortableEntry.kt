package entries

/** An entry with a name and an optional display name (SortComparator kind 26 and the default). */
open class SortableEntry(val name: String, val displayName: String? = null) {
    fun displayName(): String? = displayName
}
