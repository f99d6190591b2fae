package layout

/** An item ordered by its position (SortComparator kind 3). */
class ItemPosition(val position: Int)
