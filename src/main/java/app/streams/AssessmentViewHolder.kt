/*
 * Holds an assessment row's binding and its adapter; StreamsAdapter.onBindViewHolder fills in the
 * views.
 */
package app.streams

import app.streams.binding.StreamsBinding
import app.ui.adapter.LifecycleViewHolder

class AssessmentViewHolder(
    val parentAdapter: StreamsAdapter,
    val binding: StreamsBinding
) : LifecycleViewHolder(binding) {
    companion object {
        const val DEFAULT_ID = 0
    }
}
