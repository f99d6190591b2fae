package helpers

import entries.SortableEntry
import wrappers.ItemWrapper

/** Unwraps an [ItemWrapper] to the entry it holds. */
object ItemHelper {
    fun unwrap(wrapper: ItemWrapper): SortableEntry = wrapper.item as SortableEntry
}
