/*
 * Holds an assignment row's binding and its adapter; StreamsAdapter.onBindViewHolder fills in the
 * views directly.
 */
package app.streams

import app.streams.binding.AbstractAssignmentBinding
import app.ui.adapter.LifecycleViewHolder

class AssignmentViewHolder(
    val parentAdapter: StreamsAdapter,
    val binding: AbstractAssignmentBinding
) : LifecycleViewHolder(binding) {
    companion object {
        const val DEFAULT_ID = 0
    }
}
