package app.streams

import app.streams.binding.AssessmentItemBinding
import app.ui.adapter.LifecycleViewHolder

/**
 * Holds the assessment binding; binding happens in StreamsAdapter.
 */
class AssessmentViewHolder(
    val parentAdapter: StreamsAdapter,
    val binding: AssessmentItemBinding
) : LifecycleViewHolder(binding) {
    companion object {
        const val DEFAULT_ID = 0
    }
}
