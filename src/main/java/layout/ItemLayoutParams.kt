package layout

import android.view.ViewGroup

/** Layout params of a child that may be pinned; pinned children sort after the others (SortComparator kind 4). */
class ItemLayoutParams(width: Int, height: Int) : ViewGroup.LayoutParams(width, height) {
    var isPinned: Boolean = false
}
