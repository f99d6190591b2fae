/*
 * Waits three seconds, then hides a message row's timestamp, broadcast divider and options button.
 * It must be called from a coroutine.
 */
package app.chat.adapters

import android.view.View
import kotlinx.coroutines.delay

suspend fun MessageViewHolder.hideMessageDetails() {
    delay(3000)
    binding.timestamp.visibility = View.GONE
    binding.broadcastDivider.visibility = View.GONE
    binding.optionsButton.visibility = View.GONE
}
