package app.audio

import android.view.View

/**
 * Runnable that hides parts of an image attachment row when run. It acts on whatever item the
 * holder shows at that moment, not when it was posted.
 */
class ViewHideTask(val holder: ImageAttachmentViewHolder, val type: Int) : Runnable {
    override fun run() {
        // Type 0 hides both option buttons, any other type hides the timestamp
        when (type) {
            0 -> {
                holder.binding.optionsButton.visibility = View.INVISIBLE
                holder.binding.optionsSentButton.visibility = View.INVISIBLE
            }

            else -> {
                holder.binding.timeAgo.visibility = View.GONE
            }
        }
    }
}
