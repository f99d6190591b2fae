package app.chat.actions

import androidx.databinding.t_2
import com.branelor.chat.ui.MessagesThreadFragment

class MessagesThreadObserveCoroutine(
    private val fragment: MessagesThreadFragment,
) {
    suspend operator fun invoke() {
        MessagesThreadFragment.INITIAL_STATE
        // Suspends for as long as the event flow is collected.
        fragment.viewModel.eventFlow.collect(
            t_2(
                7,
                fragment
            )
        )
    }
}
