/*
 * Adds VERTICAL_SPACING, 6dp in pixels, above and below each RecyclerView item, and drops the top
 * gap of the first item and the bottom gap of the last item.
 */
package app.audio

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.core.common.dpToPx
import app.prefs.unboxInt

class SpacingItemDecoration : RecyclerView.ItemDecoration() {
    companion object {
        @JvmField
        val VERTICAL_SPACING = dpToPx(6)
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Neighbouring items each contribute one gap, so two middle items sit 12dp apart.
        outRect.bottom = VERTICAL_SPACING
        outRect.top = VERTICAL_SPACING

        // prevent margins on top edges when not necessary
        // only show top margin if it's not the first item
        val position = parent.getChildAdapterPosition(view).unboxInt()
        if (position == 0) {
            outRect.top = 0
        } else {
            // With 5 items, position 4 loses its bottom gap. A lone item at position 0 takes the
            // first branch instead and keeps its bottom gap.
            val adapter = parent.adapter
            if (adapter != null && parent.getChildAdapterPosition(view) == adapter.itemCount - 1) {
                outRect.bottom = 0
            }
        }
    }
}
