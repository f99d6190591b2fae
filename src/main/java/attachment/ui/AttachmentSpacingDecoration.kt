/*
 * Gives attachment items a six dp horizontal gap, converted to pixels once in the companion
 * object. Only adapter position 0 keeps its left inset; every other item has its left inset
 * cleared, so adjacent items are separated by one gap rather than two.
 */
package attachment.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.core.common.dpToPx
import app.prefs.unboxInt

class AttachmentSpacingDecoration : RecyclerView.ItemDecoration() {
    companion object {
        val SPACING = dpToPx(6)
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        outRect.right = SPACING
        outRect.left = SPACING

        if (parent.getChildAdapterPosition(view).unboxInt() == 0) {
            val lastPosition = parent.adapter?.itemCount
            val currentPosition = parent.getChildAdapterPosition(view)

            // With no adapter attached, itemCount is null, the comparison is false and the right
            // gap stays.
            if (currentPosition == lastPosition)
                outRect.right = 0

            return
        }

        outRect.left = 0
    }
}
