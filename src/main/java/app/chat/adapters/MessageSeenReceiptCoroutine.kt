package app.chat.adapters

import android.view.View
import kotlinx.coroutines.delay

suspend fun MessageSeenViewHolder.markMessageSeenReceipts(adapter: MessagesThreadAdapter) {
    delay(3000)
    binding.timestamp.visibility = View.GONE
    // The seen marker is hidden only when the seen-receipts feature is enabled; timestamp and info
    // always are.
    if (adapter.viewModel.messages.isEnabled("rooms-messages-seen-receipts"))
        binding.messageMarker.visibility = View.GONE
    binding.bInfo.visibility = View.GONE
}
