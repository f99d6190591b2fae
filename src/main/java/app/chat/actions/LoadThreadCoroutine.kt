package app.chat.actions

import app.coroutines6.SyncSource
import com.branelor.chat.ui.MessagesThreadViewModel

suspend fun MessagesThreadViewModel.loadThreadState() {
    // The collector built here with key 9 receives every value the source flow emits; collect
    // suspends until that flow completes.
    val source = SyncSource(2, messagesRepository)
    source.flow.collect(androidx.databinding.t_2(9, this))
}
