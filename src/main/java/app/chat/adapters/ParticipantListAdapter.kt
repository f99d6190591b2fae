/*
 * Shows thread participants in a RecyclerView list that is diffed by a shared ItemDiffCallback.
 * Each new row's binding receives the details view model and the isOutgoing flag once, when it is
 * created. Each bind then sets the participant and a first-name-last-name label.
 */
package app.chat.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter as AssignmentListAdapter
import app.ui.binding.ThreadDetailsBinding
import app.ui.diff.ItemDiffCallback
import chat.Participant
import com.branelor.chat.ui.MessagesThreadDetailsViewModel

class ParticipantListAdapter(
    val viewModel: MessagesThreadDetailsViewModel,
    val isOutgoing: Boolean
) :
    AssignmentListAdapter<Participant, ParticipantViewHolder>(
        DIFF_CALLBACK
    ) {
    override fun onBindViewHolder(
        holder: ParticipantViewHolder,
        position: Int
    ) {
        val item = getItem(position)
        holder.binding.participant = item
        holder.binding.timeText.text = "${item.firstName} ${item.lastName}"
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ParticipantViewHolder =
        ParticipantViewHolder(
            ThreadDetailsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ).apply {
                this.viewModel = this@ParticipantListAdapter.viewModel
                // Set only at creation, because recycled holders keep the same binding and
                // isOutgoing is fixed for the adapter's lifetime.
                this.setStateFlag(isOutgoing)
            })

    companion object {
        // @JvmField exposes DIFF_CALLBACK as a static field, and this one instance is shared by
        // every adapter.
        @JvmField
        val DIFF_CALLBACK: ItemDiffCallback<Participant> = ItemDiffCallback(10)
    }
}
