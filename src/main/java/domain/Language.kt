package domain

import items.SchoolItem

/** A language the organization offers; the settings list it in the selection dialog, by name. */
data class Language(
    override val name: String,
    val code: String,
) : SchoolItem(name, 0L)
