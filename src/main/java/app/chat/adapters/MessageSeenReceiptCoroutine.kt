/*
 * After three seconds, hides a seen row's timestamp and info button. The marker icon is hidden
 * only when the rooms-messages-seen-receipts flag is on.
 */
package app.chat.adapters

import android.view.View
import kotlinx.coroutines.delay

suspend fun MessageSeenViewHolder.markMessageSeenReceipts(adapter: MessagesThreadAdapter) {
    delay(3000)
    binding.timestamp.visibility = View.GONE
    if (adapter.viewModel.flagManager.getFlag("rooms-messages-seen-receipts"))
        binding.markerIcon.visibility = View.GONE
    binding.infoButton.visibility = View.GONE
}
