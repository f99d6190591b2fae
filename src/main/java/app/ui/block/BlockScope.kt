package app.ui.block

import androidx.constraintlayout.widget.ConstraintSet
import app.audio.ImageAttachmentViewHolder

/**
 * Layout steps a list applies to one of its rows.
 */
class BlockScope {
    /**
     * Moves the row's image to the end side, where the user's own messages sit.
     */
    fun alignEnd(holder: ImageAttachmentViewHolder) {
        val container = holder.binding.container
        ConstraintSet().apply {
            clone(container)
            clear(holder.binding.avatarImage.id, ConstraintSet.START)
            connect(holder.binding.avatarImage.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            applyTo(container)
        }
    }
}
