package domain

import items.SchoolItem

/**
 * A language the organization offers; the settings list it in the selection dialog, by name. Its id
 * comes from its code: the dialog shows rows of id 0 as headers, which can't be picked.
 */
data class Language(
    override val name: String,
    val code: String,
) : SchoolItem(name, code.hashCode().toLong())
