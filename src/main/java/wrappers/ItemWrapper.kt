package wrappers

/** Wraps an item that has a display name (SortComparator kinds 23 and 24). */
class ItemWrapper(val item: Any?)
