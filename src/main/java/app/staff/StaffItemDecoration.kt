/*
 * Spaces a two-column staff grid so both columns lose the same width and a full spacing gap sits
 * between columns and between rows.
 */
package app.staff

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.core.common.dpToPx

class StaffItemDecoration : RecyclerView.ItemDecoration() {

    private val spanCount = 2
    private val spacing = dpToPx(16)
    private val isReversed = false

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)

        if (isReversed) {
            outRect.left = spacing - (position % spanCount) * spacing / spanCount
            outRect.right = (position % spanCount + 1) * spacing / spanCount
            if (position < spanCount) outRect.top = spacing
            outRect.bottom = spacing
        } else {
            // With spacing 32 px, position 0 gets left 0 and right 16, and position 1 gets left 16
            // and right 0, so 32 separates the columns; every row after the first gets top
            // spacing.
            outRect.left = (position % spanCount) * spacing / spanCount
            outRect.right = spacing - (position % spanCount + 1) * spacing / spanCount
            if (position >= spanCount) outRect.top = spacing
        }
    }
}
