/*
 * Shows a paged feed of stream posts in three kinds of row: assignments, assessments and
 * announcements. getItemViewType maps each item to a layout id, createHolder inflates the matching
 * binding and wraps it in a holder, and onBindViewHolder fills that holder in. Assignment and
 * assessment rows are bound inline here, while announcement rows hand off to
 * AnnouncementViewHolder.bind. Each row sends taps and translate clicks to the shared
 * StreamsViewModel, which the holders reach through parentAdapter.
 */
package app.streams

import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.layouts.NewsDiffCallback
import app.prefs.unboxInt
import app.streams.binding.AbstractAssignmentBinding
import app.streams.binding.AssignmentItemBinding
import app.streams.binding.StreamsBinding
import app.streams.binding.AttachmentItemBinding
import app.streams.model.AnnouncementStreamUi
import app.streams.model.AssessmentItem
import app.streams.model.AssignmentItem
import app.streams.model.StreamPostUi
import app.ui.adapter.LifecycleAdapter
import app.ui.adapter.LifecycleViewHolder
import com.branelor.palmsc.R
import com.branelor.rooms.streams.ui.StreamsViewModel

class StreamsAdapter(val viewModel: StreamsViewModel) :
    LifecycleAdapter<StreamPostUi, LifecycleViewHolder>(BASE_DIFF_CALLBACK) {

    companion object {
        /**
         * Kept in the companion so every adapter instance passes the same diff callback to
         * LifecycleAdapter.
         */
        val BASE_DIFF_CALLBACK = NewsDiffCallback<StreamPostUi>(11)
    }

    /**
     * Layout ids double as view types, so createHolder switches on the same constants. A null
     * item, such as a paged placeholder, gets the assignment layout.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            null -> R.layout.assignment_stream_list_item
            is AssignmentItem -> R.layout.assignment_stream_list_item
            is AssessmentItem -> R.layout.assessment_stream_list_item
            is AnnouncementStreamUi -> R.layout.announcement_stream_list_item
        }
    }

    override fun onBindViewHolder(holder: LifecycleViewHolder, position: Int) {
        val streamItem = holder
        // A row whose item has not loaded yet is left unbound.
        val item = getItem(position) ?: return
        // The branch follows the holder class. The cast inside each branch relies on
        // getItemViewType having chosen the layout that matches the item's type.
        when (streamItem) {
            is AssignmentViewHolder -> {
                item as AssignmentItem
                streamItem.binding.setAssignment(item)
                streamItem.binding.setAssignment(item)
                // The translate button is hidden on every bind, but its icon and click listener
                // are still set below.
                streamItem.binding.expandButton.isVisible = false
                // With no attachments the list is cleared, so a recycled row does not keep earlier
                // attachments.
                if (item.attachments.isNotEmpty()) {
                    // Passing the empty list clears any attachments left from the row's previous
                    // item.
                    streamItem.binding.attachmentList.submitList(item.attachments)
                } else streamItem.binding.attachmentList.submitList(emptyList())
                // The title follows the same rule as the description. For example, with
                // showOriginal false and translatedTitle "Hola" the row shows "Hola"; with
                // showOriginal true, takeIf yields null and the elvis falls back to title.
                streamItem.binding.summaryText.text =
                    item.translatedTitle.takeIf { !item.showOriginal }
                        ?: item.title
                // Sets the label from the description's current expanded state before
                // setExpandableText runs; the callback passed there rewrites it on each toggle.
                streamItem.binding.countText.text =
                    streamItem.itemView.context.getString(R.string.see_less)
                        .takeIf { !streamItem.binding.descriptionText.isExpanded }
                        ?: streamItem.itemView.context.getString(R.string.see_more)
                streamItem.binding.descriptionText.apply {
                    // Shows the translated description unless showOriginal is set.
                    setExpandableText(
                        item.translatedDescription.takeIf { !item.showOriginal } ?: item.description,
                        true,
                        true,
                        false
                    ) { _ ->
                        streamItem.binding.countText.text =
                            streamItem.itemView.context.getString(R.string.see_less)
                                .takeIf { !streamItem.binding.descriptionText.isExpanded }
                                ?: streamItem.itemView.context.getString(R.string.see_more)
                    }
                    // Uses the text as the accessibility description and hides the view when the
                    // text is empty.
                    contentDescription = text
                    isVisible = text.isNotEmpty()
                }
                // Undo icon while the original is shown, language icon while the translation is
                // shown.
                if (item.showOriginal) {
                    streamItem.binding.expandButton.setIcon(
                        ContextCompat.getDrawable(
                            streamItem.binding.root.context,
                            R.drawable.ic_undo
                        )
                    )
                } else {
                    streamItem.binding.expandButton.setIcon(
                        ContextCompat.getDrawable(
                            streamItem.binding.root.context,
                            R.drawable.ic_language_24
                        )
                    )
                }
                streamItem.binding.expandButton.setOnClickListener {
                    streamItem.parentAdapter.viewModel.onExpandButtonClick(item)
                }
                // The Classroom label appears only when the item has a non-empty link.
                streamItem.binding.googleClassroomText.isVisible = item.googleClassroomLink.isNotEmpty()
                // The icon keeps its space but is hidden while a Google Classroom link is shown
                (streamItem.binding as AssignmentItemBinding).iconView.visibility =
                    (if (item.googleClassroomLink.isNotEmpty()) View.INVISIBLE else null).unboxInt()
                // One handler serves the row, title, description and count label, so a tap on any
                // of them opens the post.
                val onClick = { streamItem.parentAdapter.viewModel.onPostClicked(item) }
                streamItem.binding.root.setOnClickListener { onClick() }
                streamItem.binding.summaryText.setOnClickListener { onClick() }
                streamItem.binding.descriptionText.setOnClickListener { onClick() }
                streamItem.binding.countText.setOnClickListener { onClick() }
            }

            is AssessmentViewHolder -> {
                // Same steps as the assignment branch, but on bodyText and downloadButton, and the
                // button click goes to onTranslateButtonClick.
                item as AssessmentItem
                streamItem.binding.setAssessment(item)
                streamItem.binding.downloadButton.isVisible = false
                // The list is cleared when empty so that a recycled row drops its old attachments.
                if (item.attachments.isNotEmpty()) {
                    streamItem.binding.attachmentList.submitList(item.attachments)
                } else streamItem.binding.attachmentList.submitList(emptyList())
                streamItem.binding.summaryText.text =
                    item.translatedTitle.takeIf { !item.showOriginal }
                        ?: item.title
                streamItem.binding.countText.text =
                    streamItem.itemView.context.getString(R.string.see_less)
                        .takeIf { !streamItem.binding.bodyText.isExpanded }
                        ?: streamItem.itemView.context.getString(R.string.see_more)
                streamItem.binding.bodyText.apply {
                    setExpandableText(
                        item.translatedDescription.takeIf { !item.showOriginal } ?: item.description,
                        true,
                        true,
                        false
                    ) { _ ->
                        streamItem.binding.countText.text =
                            streamItem.itemView.context.getString(R.string.see_less)
                                .takeIf { !streamItem.binding.bodyText.isExpanded }
                                ?: streamItem.itemView.context.getString(R.string.see_more)
                    }
                    contentDescription = text
                    isVisible = text.isNotEmpty()
                }
                if (item.showOriginal) {
                    streamItem.binding.downloadButton.setIcon(
                        ContextCompat.getDrawable(
                            streamItem.binding.root.context,
                            R.drawable.ic_undo
                        )
                    )
                } else {
                    streamItem.binding.downloadButton.setIcon(
                        ContextCompat.getDrawable(
                            streamItem.binding.root.context,
                            R.drawable.ic_language_24
                        )
                    )
                }
                streamItem.binding.downloadButton.setOnClickListener {
                    streamItem.parentAdapter.viewModel.onTranslateButtonClick(item)
                }
                val onClick = { streamItem.parentAdapter.viewModel.onPostClicked(item) }
                streamItem.binding.root.setOnClickListener { onClick() }
                streamItem.binding.summaryText.setOnClickListener { onClick() }
                streamItem.binding.bodyText.setOnClickListener { onClick() }
                streamItem.binding.countText.setOnClickListener { onClick() }
            }

            is AnnouncementViewHolder -> {
                streamItem.bind(item as AnnouncementStreamUi)
                // Reports the bound announcement and its position to the view model on every bind,
                // including rebinds of the same position.
                viewModel.addUniqueItem(position, item)
            }

            else -> {}
        }
    }

    /**
     * viewType is the layout id that getItemViewType returned. Any id other than the assessment or
     * assignment layout creates an announcement row.
     */
    override fun createHolder(
        parent: RecyclerView,
        viewType: Int
    ): LifecycleViewHolder {
        return when (viewType) {
            R.layout.assessment_stream_list_item -> {
                val assessmentItemBinding = StreamsBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ).apply {
                    // Gives the row binding access to the shared view model.
                    setViewModel(this@StreamsAdapter.viewModel)
                }
                AssessmentViewHolder(this, assessmentItemBinding)
            }

            R.layout.assignment_stream_list_item -> {
                val assignmentItemBinding = AbstractAssignmentBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ).apply {
                    setViewModel(this@StreamsAdapter.viewModel)
                    // Reads the current userState value once, when the row is created.
                    setUser(this@StreamsAdapter.viewModel.userState.value)
                }
                AssignmentViewHolder(this, assignmentItemBinding)
            }

            else -> {
                // No view model is set on this binding; AnnouncementViewHolder reaches it through
                // parentAdapter.
                val viewDataBinding = AttachmentItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                AnnouncementViewHolder(this, viewDataBinding)
            }
        }
    }
}
