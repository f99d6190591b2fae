/*
 * Hides part of a file attachment row: kind 0 removes the time label from layout, and other kinds
 * make the options button invisible while keeping its space.
 */
package app.audio

import android.view.View

class HideAttachmentRunnable(
    private val kind: Int,
    private val holder: AttachmentViewHolder
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> holder.binding.timeAgo.visibility = View.GONE
            else -> holder.binding.optionsButton.visibility = View.INVISIBLE
        }
    }

}
