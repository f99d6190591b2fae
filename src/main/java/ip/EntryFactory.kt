package ip

/** An entry made by name. */
interface Entry

/** Makes the [Entry] of a name. */
interface EntryFactory {
    fun create(name: String): Entry
}
