/*
 * Hides part of an audio attachment row: kind 0 removes the timestamp from layout, and any other
 * kind makes the options button invisible while keeping its space.
 */
package app.audio

import android.view.View

class HideViewRunnable(
    private val kind: Int,
    private val holder: AudioAttachmentViewHolder
) : Runnable {
    override fun run() {
        when(kind) {
            0 -> {
                holder.binding.timestamp.visibility = View.GONE
            }
            else -> {
                holder.binding.optionsButton.visibility = View.INVISIBLE
            }
        }
    }

}
