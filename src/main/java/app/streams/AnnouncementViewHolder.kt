/*
 * Binds one announcement row: the expandable description with its see-more label, the attachment
 * list, the translate or undo icon, and click routing. Every action goes to the view model reached
 * through parentAdapter, which StreamsAdapter passes in. Each view state is set on every call, so
 * a recycled row shows nothing left over from its previous item.
 */
package app.streams

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.streams.binding.AttachmentItemBinding
import app.streams.model.AnnouncementStreamUi
import app.ui.adapter.LifecycleViewHolder
import com.branelor.palmsc.R

class AnnouncementViewHolder(
    val parentAdapter: StreamsAdapter,
    val binding: AttachmentItemBinding
) : LifecycleViewHolder(binding) {
    /**
     * Called from StreamsAdapter.onBindViewHolder for announcement items.
     */
    fun bind(item: AnnouncementStreamUi) {
        binding.setItem(item)
        binding.expandButton.isVisible = false

        // Submitted even when empty so a recycled row drops the previous list.
        binding.attachmentList.submitList(item.attachments)

        // Recomputed on each call, so the callback re-reads the expanded state.
        val seeability = { binding.descriptionText.run {
            itemView.context.getString(R.string.see_less)
                .takeIf { !isExpanded } ?: itemView.context.getString(R.string.see_more)
        } }
        // The label is set before setExpandableText so it is correct even if the callback never
        // fires; the callback updates it on each later toggle.
        binding.tvSeeMore.text = seeability()
        binding.descriptionText.apply {
            // Uses the translated description unless showOriginal is set, in which case the
            // original description is shown.
            setExpandableText(
                item.translatedDescription.takeIf { !item.showOriginal } ?: item.description,
                true,
                true,
                false
            ) { _ ->
                binding.tvSeeMore.text = seeability()
            }
            // The view mirrors its text for accessibility and is hidden when that text is empty.
            contentDescription = text
            isVisible = text.isNotEmpty()
        }

        // The icon shows which version is on screen: undo while the original is shown, the
        // language icon while the translation is shown.
        if (item.showOriginal) {
            binding.expandButton.setIcon(
                ContextCompat.getDrawable(
                    binding.root.context,
                    R.drawable.ic_undo
                )
            )
        } else {
            binding.expandButton.setIcon(
                ContextCompat.getDrawable(
                    binding.root.context,
                    R.drawable.ic_language_24
                )
            )
        }

        binding.expandButton.setOnClickListener {
            parentAdapter.viewModel.onExpandButtonClick(item)
        }

        // One handler serves the row, the description and the see-more label, so a tap on any of
        // them opens the post.
        val onClick = { parentAdapter.viewModel.onPostClicked(item) }

        binding.root.setOnClickListener { onClick() }

        binding.descriptionText.setOnClickListener { onClick() }

        binding.tvSeeMore.setOnClickListener { onClick() }
    }

    companion object {
        const val DEFAULT_ID = 0
    }
}
