/*
 * Collects the thread view model's event flow and passes each event to a UiStateCollector bound to
 * the fragment. It suspends until the flow completes or the coroutine is cancelled.
 */
package app.chat.actions

import androidx.databinding.UiStateCollector
import com.branelor.chat.ui.MessagesThreadFragment

class MessagesThreadObserveCoroutine(
    private val fragment: MessagesThreadFragment,
) {
    suspend operator fun invoke() {
        MessagesThreadFragment.INITIAL_STATE
        fragment.viewModel.eventFlow.collect(
            UiStateCollector(
                7,
                fragment
            )
        )
    }
}
