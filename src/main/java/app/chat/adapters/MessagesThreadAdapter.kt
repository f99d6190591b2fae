/*
 * Shows a paged chat thread in a RecyclerView, turning each MessageUI into one of five row kinds:
 * received, sent, hidden received, hidden sent, or unread separator. Paging data flows through
 * getItemViewType, which picks the kind, then onCreateViewHolder, which inflates the matching
 * layout, then onBindViewHolder, which fills the views from the message. The view model is read
 * during binding for the room's userId, the selected thread and feature flags. Messages with
 * attachments get a nested MessageAttachmentsAdapter fed with the same listener and audio objects
 * this adapter holds. The small accessors at the end expose the loaded snapshot, a non-loading
 * peek and a per-row redraw to outside callers.
 */
package app.chat.adapters

import android.graphics.drawable.Drawable
import android.transition.ChangeBounds
import android.transition.TransitionManager
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.audio.AttachmentGravity
import app.audio.MessageAttachmentsAdapter
import app.audio.SpacingItemDecoration
import app.audio2.AudioPlayer
import app.chat.actions.ClickListener
import app.chat.actions.MessagesThreadCallback
import app.chat.models.MessageType
import chatattachments.AudioStatus
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintSet
import androidx.paging.PagingDataAdapter
import kotlinx.coroutines.Dispatchers
import com.launchdarkly.sdk.android.ViewBindings
import app.core.common.resolveThemeColor
import app.prefs.orFalse
import app.ui.binding.FabTextBinding
import app.ui.binding.FlaggedMessageBinding
import app.ui.binding.MessageDetailBinding
import app.ui.binding.MessageItemBinding2
import app.ui.binding.BaseBinding
import androidx.databinding.DataBindingUtil
import app.ui.diff.ItemDiffCallback
import attachment.ui.MessageActionListener
import com.branelor.chat.ui.MessagesThreadViewModel
import com.branelor.chat.ui.models.AssociationUI
import com.branelor.chat.ui.models.MessageUI
import com.branelor.palmsc.R
import app.core.common.formatDateDisplay
import app.core.common.formatDateTime
import app.core.common.resolveThemeColor

/**
 * viewModel is read on every bind for the room's userId, flag manager and selected thread;
 * listener, playerAdapter and audioHolder are only passed through to the nested attachment
 * adapters; onMessageOptionsClicked receives the bound message from the options, assignment,
 * status and info clicks.
 */
class MessagesThreadAdapter (
    val viewModel: MessagesThreadViewModel,
    val listener: MessageActionListener,
    val onMessageOptionsClicked: MessagesThreadCallback,
    val playerAdapter: AudioPlayer,
    val audioHolder: AudioStatus,
    // Diffs run on the main thread: a new page set cancelled an off-thread diff half-way, and
    // the rows that it had inserted were never told to the list (rows showed other messages).
) : PagingDataAdapter<MessageUI, RecyclerView.ViewHolder>(diffCallback, workerDispatcher = Dispatchers.Main) {

    /**
     * Shared by every instance: the diff callback handed to the PagingDataAdapter constructor,
     * plus the view-type and constraint constants used below.
     */
    companion object {
        /**
         * Passed to the superclass constructor, which is why it lives in the companion rather than
         * on the instance.
         */
        val diffCallback = ItemDiffCallback<MessageUI>(11)

        /**
         * View-type ids returned by getItemViewType and matched in onCreateViewHolder; the two
         * must stay in step, or onCreateViewHolder throws for an unmatched id.
         */
        private const val VIEW_TYPE_MESSAGE_RECEIVED = 0
        private const val VIEW_TYPE_MESSAGE_SENT = 1
        private const val VIEW_TYPE_MESSAGE_RECEIVED_HIDDEN = 3
        private const val VIEW_TYPE_MESSAGE_SENT_HIDDEN = 4
        private const val VIEW_TYPE_MESSAGE_SEPARATOR = 5

        // Constraint sides and parent id used when relinking a failed message
        private const val PARENT_ID = 0
        /**
         * Given as plain ints to ConstraintSet.connect in the failed-message relinking near the
         * end of onBindViewHolder.
         */
        private const val TOP = 3
        private const val BOTTOM = 4
        private const val START = 6
        private const val END = 7
    }

    /**
     * The separator check comes first, so separators never become sent or received rows. A message
     * is received when its creator's userId differs from the room's userId. When getItem(position)
     * returns null, the row falls through to VIEW_TYPE_MESSAGE_SENT.
     */
    override fun getItemViewType(position: Int): Int {
        // getItem returns null for a placeholder that is not yet loaded; in paging, reading it
        // also counts as an access that can trigger loading of nearby pages.
        val message = getItem(position)

        if (message != null) {
            if (message.messageType == MessageType.MESSAGE_TYPE_SEPARATOR) {
                return VIEW_TYPE_MESSAGE_SEPARATOR
            } else if (message.createdBy.userId != viewModel.roomInfo.userId) {
                return if (message.isVisible)
                    VIEW_TYPE_MESSAGE_RECEIVED
                else
                    VIEW_TYPE_MESSAGE_RECEIVED_HIDDEN
            } else if (!message.isVisible) {
                return VIEW_TYPE_MESSAGE_SENT_HIDDEN
            }
        }
        return VIEW_TYPE_MESSAGE_SENT
    }

    /**
     * Every view type maps to exactly one holder class and layout; the data-binding inflate uses
     * attachToRoot false because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_MESSAGE_RECEIVED -> MessageViewHolder(
                this,
                DataBindingUtil.inflate<MessageItemBinding2>(LayoutInflater.from(parent.context), R.layout.received_message_list_item, parent, false)
            )
            // The sent holder keeps a reference to this adapter, and its bind branch later reads
            // viewModel, listener and the audio objects through holder.adapter.
            VIEW_TYPE_MESSAGE_SENT -> MessageSeenViewHolder(
                this,
                DataBindingUtil.inflate<MessageDetailBinding>(LayoutInflater.from(parent.context), R.layout.sent_message_list_item, parent, false)
            )
            VIEW_TYPE_MESSAGE_RECEIVED_HIDDEN -> DividerViewHolder(
                DataBindingUtil.inflate<FlaggedMessageBinding>(LayoutInflater.from(parent.context), R.layout.received_message_flagged_hidden_item, parent, false)
            )
            VIEW_TYPE_MESSAGE_SENT_HIDDEN -> SimpleViewHolder(
                DataBindingUtil.inflate<FabTextBinding>(LayoutInflater.from(parent.context), R.layout.sent_message_flagged_hidden_item, parent, false)
            )
            VIEW_TYPE_MESSAGE_SEPARATOR -> PlaceholderViewHolder(
                DataBindingUtil.inflate<BaseBinding>(LayoutInflater.from(parent.context), R.layout.unread_separator_list_item, parent, false)
            )
            else -> throw IllegalStateException()
        }
    }

    /**
     * Picks a branch by holder class, and each branch reads the message again with getItem. A null
     * message leaves a recycled holder showing whatever it was last bound to.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MessageViewHolder) {
            val message = getItem(position)
            if (message != null) {
                val context = holder.binding.root.context

                val iconPlaceHolder = holder.binding.avatarView
                iconPlaceHolder.contentDescription = message.createdBy.fullName

                ViewBindings.setAvatar(
                    iconPlaceHolder,
                    message.createdBy.avatarUrl,
                    message.createdBy.fullName,
                    null,
                    message.createdBy.placeHolderBackgroundColor,
                    message.createdBy.placeHolderFontColor
                )

                holder.binding.senderName.text = message.createdBy.fullName
                holder.binding.senderName.contentDescription = message.createdBy.fullName

                // The attribution shows only for translated messages while the
                // "rooms-messages-translations" flag returns false.
                holder.binding.googleAttribution.visibility =
                    if (message.isTranslated && !viewModel.flagManager.getFlag("rooms-messages-translations")) View.VISIBLE else View.GONE
                holder.binding.attachmentsList.visibility =
                    if (message.messageAttachments.isNotEmpty()) View.VISIBLE else View.GONE
                // The body shows the translated text when isTranslated is set, trimmed of
                // surrounding whitespace in either case.
                val messageContent =
                    if (message.isTranslated) message.contentTranslated.trim() else message.content.trim()
                holder.binding.bodyText.text = messageContent
                holder.binding.bodyText.contentDescription = holder.binding.bodyText.text
                holder.binding.broadcastIndicator.visibility =
                    if (message.messageType == MessageType.MESSAGE_TYPE_BROADCAST) View.VISIBLE else View.GONE
                holder.binding.broadcastIndicatorImage.visibility =
                    if (message.messageType == MessageType.MESSAGE_TYPE_BROADCAST) View.VISIBLE else View.GONE
                holder.binding.timestamp.visibility = View.GONE
                holder.binding.timestamp.text = message.createdAt
                holder.binding.timestamp.contentDescription = message.createdAt
                holder.binding.broadcastDivider.visibility = View.GONE
                holder.binding.optionsButton.visibility = View.GONE
                // The lambda captures this bind's message, so a later rebind of the same holder
                // replaces the target of the options click.
                holder.binding.optionsButton.setOnClickListener {
                    onMessageOptionsClicked.invoke(message)
                }

                // This shadows the method's position parameter with the index of the row below.
                // For example, a holder at 4 in a list of 10 checks the message at 5. On the last
                // row the check fails, and the avatar keeps its previous visibility.
                val position = holder.bindingAdapterPosition + 1
                if (position < itemCount) {
                    val isGroupChat = viewModel.selectedThread.value?.isGroupChat.orFalse()

                    // Outside group chats the avatar is GONE. In a group, an avatar becomes
                    // INVISIBLE, keeping its space, when the row below has the same creator id,
                    // and VISIBLE otherwise, so only the lowest message of a run shows it.
                    val isLowestSender = if (!isGroupChat) {
                        View.GONE
                    } else {
                        val lowerMessage = getItem(holder.bindingAdapterPosition + 1)
                        if (lowerMessage?.createdBy?.id == message.createdBy.id) {
                            View.INVISIBLE
                        } else {
                            View.VISIBLE
                        }
                    }
                    iconPlaceHolder.visibility = isLowestSender
                }

                // The decoration and the adapter are created fresh on each bind that has
                // attachments; the nested adapter gets START gravity for received rows.
                if (message.messageAttachments.isNotEmpty()) {
                    val attachmentsAdapter = SpacingItemDecoration()
                    val nestedAdapter = MessageAttachmentsAdapter(
                        viewModel,
                        message,
                        AttachmentGravity.START,
                        listener,
                        playerAdapter,
                        audioHolder
                    )
                    holder.binding.attachmentsList.apply {
                        addItemDecoration(attachmentsAdapter)
                        adapter = nestedAdapter
                    }
                    nestedAdapter.submitList(message.messageAttachments)
                }

                // Resolves the theme's colorSecondary into value.data, which is used only as the
                // card color for default-type messages.
                val value = TypedValue()
                holder.binding.root.context.theme.resolveAttribute(
                    R.attr.colorSecondary,
                    value,
                    true
                )
                // The card is hidden when the untranslated content is blank, for example on
                // attachment-only messages.
                holder.binding.cardView.visibility =
                    if (message.content.trim().isNotEmpty()) View.VISIBLE else View.GONE

                // Default messages take the theme color, and broadcasts take white plus the
                // broadcast drawable. Any other type changes its background only when it carries a
                // PBIS note, so otherwise a recycled card keeps its earlier look.
                when (message.messageType) {
                    MessageType.MESSAGE_TYPE_DEFAULT -> {
                        holder.binding.cardView.setCardBackgroundColor(value.data)
                    }
                    MessageType.MESSAGE_TYPE_BROADCAST -> {
                        holder.binding.cardView.run {
                            setCardBackgroundColor(context.getColor(R.color.primaryWhite))
                            background = AppCompatResources.getDrawable(context, R.drawable.card_broadcast)
                        }
                    }
                    else -> {
                        if (message.associationUI is AssociationUI.PbisNoteUI) {
                            holder.binding.cardView.run {
                                setCardBackgroundColor(context.getColor(R.color.primaryWhite))
                                background = AppCompatResources.getDrawable(context, R.drawable.card_broadcast)
                            }

                        }
                    }
                }

                // The is-check smart-casts associationUI, which is what makes .note readable in
                // this branch.
                if (message.associationUI is AssociationUI.PbisNoteUI) {
                    holder.binding.pbisCard.visibility = View.VISIBLE
                    holder.binding.pbisCard.setCardBackgroundColor(holder.binding.pbisCard.context.getColor(R.color.primaryWhite))

                    val note = message.associationUI.note
                    holder.binding.notesContent.text = note
                } else {
                    holder.binding.pbisCard.visibility = View.GONE
                }
                // The flag icon needs both the message to be flagged and the flag details to say
                // the flag is visible to this room's user.
                if (message.isFlagged && message.flagDetails.isFlagVisible(viewModel.roomInfo.userId)) {
                    holder.binding.flaggedIcon.visibility = View.VISIBLE
                } else {
                    holder.binding.flaggedIcon.visibility = View.GONE
                }

                // The resolution line is filled from a format string with two arguments, both
                // taken from resolvedAt: its display date and its formatted time.
                if (message.flagDetails.isResolutionVisible(viewModel.roomInfo.userId)) {
                    holder.binding.reportedResolvedText.visibility = View.VISIBLE
                    val messageFormat = context.getString(R.string.flagged_message_visible_resolved_at)
                    val resolvedAtString = messageFormat
                        .format(
                            message.flagDetails.resolvedAt.formatDateDisplay(),
                            message.flagDetails.resolvedAt.formatDateTime(false, true)
                        )
                    holder.binding.reportedResolvedText.text = resolvedAtString
                } else {
                    holder.binding.reportedResolvedText.visibility = View.GONE
                }
            }
        } else if (holder is MessageSeenViewHolder) {
            val message = getItem(position)
            if (message != null) {
                holder.binding.bodyText.text = message.content.trim()
                // Receipts are set only while this flag is on; when it is off, markerIcon keeps
                // whatever state the layout or an earlier bind gave it.
                if (holder.adapter.viewModel.flagManager.getFlag("rooms-messages-seen-receipts")) {
                    if (message.markAsRead) {
                        holder.binding.markerIcon.setBackgroundResource(R.drawable.ic_seen_checkmark)
                    } else {
                        holder.binding.markerIcon.setBackgroundResource(R.drawable.ic_sent_checkmark)
                    }
                    holder.binding.markerIcon.visibility =
                        if (holder.bindingAdapterPosition == 0) View.VISIBLE else View.GONE
                }
                holder.binding.failedIcon.run {
                    val status = message.status
                    // The delayed transition must begin before the visibility change below, so the
                    // parent's bounds change is captured and animated when the failed icon appears
                    // or disappears.
                    TransitionManager.beginDelayedTransition(
                        parent as ViewGroup,
                        ChangeBounds()
                    )
                    visibility = if (status == 2) View.VISIBLE else View.GONE
                }
                holder.binding.timestamp.run {
                    // As with the marker, only the row at position 0 shows its timestamp.
                    visibility = if (holder.bindingAdapterPosition == 0) View.VISIBLE else View.GONE
                    contentDescription = message.createdAt
                    text = message.createdAt
                }
                holder.binding.assignmentLabel.run {
                    if (message.associationUI is AssociationUI.AssignmentUI) {
                        // The label needs an AssignmentUI with a non-empty id; any other
                        // association hides it.
                        visibility = if (message.associationUI.id.isNotEmpty()) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                        setOnClickListener {
                            onMessageOptionsClicked.invoke(message)
                        }
                    } else {
                        visibility = View.GONE
                    }
                }
                // Status 2 draws the text in the error color with a warning icon and the resend
                // label; status 1 uses colorOnSurface, no icon and the sending label; any other
                // status hides the view.
                holder.binding.statusText.run {
                    val status = message.status
                    // 1 = sending, 2 = failed
                    if (status == 1 || status == 2) {
                        visibility = View.VISIBLE
                        val color = if (status == 2) {
                            context.resolveThemeColor(R.attr.colorError)
                        } else {
                            context.resolveThemeColor(R.attr.colorOnSurface)
                        }
                        setTextColor(color)
                        text = context.getString(
                            if (status == 2) R.string.tap_to_send_again_label else R.string.sending
                        )

                        val statusIcon: Drawable?
                        if (status == 2) {
                            statusIcon = AppCompatResources.getDrawable(context, R.drawable.ic_warning_16)
                        } else {
                            statusIcon = null
                        }
                        setCompoundDrawablesWithIntrinsicBounds(
                            statusIcon,
                            null,
                            null,
                            null
                        )
                    } else {
                        visibility = View.GONE
                    }
                    // The click listener is set for every status, but a GONE view receives no
                    // clicks, so in practice only sending and failed rows invoke the callback.
                    setOnClickListener {
                        onMessageOptionsClicked.invoke(message)
                    }
                }
                holder.binding.attachmentsList.run {
                    visibility = if (message.messageAttachments.isNotEmpty()) View.VISIBLE else View.GONE
                }
                holder.binding.card.run {
                    visibility = if (message.content.trim().isNotEmpty()) View.VISIBLE else View.GONE
                    setOnClickListener(ClickListener(
                        1,
                        message,
                        holder,
                        this@MessagesThreadAdapter,
                    ))

                    // Only broadcasts change the sent card here; non-broadcast rows keep whatever
                    // background the layout or an earlier bind left on the view.
                    if (message.messageType == MessageType.MESSAGE_TYPE_BROADCAST) {
                        setCardBackgroundColor(context.getColor(R.color.primaryWhite))
                        background = AppCompatResources.getDrawable(context, R.drawable.card_broadcast)
                    }
                }
                holder.binding.pbisCard.run {
                    if (message.associationUI is AssociationUI.PbisNoteUI) {
                        visibility = View.VISIBLE
                        setCardBackgroundColor(context.getColor(R.color.primaryWhite))
                        val note = message.associationUI.note
                        holder.binding.notesText.text = note
                    } else {
                        visibility = View.GONE
                    }
                }

                // Same nested setup as for received rows, but taken through holder.adapter and
                // with END gravity.
                if (message.messageAttachments.isNotEmpty()) {
                    val attachmentsAdapter = SpacingItemDecoration()
                    val nestedAdapter = MessageAttachmentsAdapter(
                        holder.adapter.viewModel,
                        message,
                        AttachmentGravity.END,
                        holder.adapter.listener,
                        holder.adapter.playerAdapter,
                        holder.adapter.audioHolder
                    )
                    holder.binding.attachmentsList.run {
                        addItemDecoration(attachmentsAdapter)
                        adapter = nestedAdapter
                    }
                    nestedAdapter.submitList(message.messageAttachments)
                }

                val constraintSet = ConstraintSet().apply {
                    // Returning from apply for non-failed messages leaves an empty set that is
                    // never applied; the set itself is not used after this block.
                    if (message.status != 2) return@apply

                    // Cloning copies the container's current constraints, so only the connections
                    // below change before applyTo writes them back.
                    clone(holder.binding.container)

                    // With empty content the failed icon is centred on the attachments list at the
                    // parent's end, the list ends 14 px before the icon, and the status text sits
                    // below the list. Otherwise the icon is centred on the card and the text
                    // starts under the card.
                    if (message.content.isEmpty()) {
                        connect(holder.binding.failedIcon.id, BOTTOM, holder.binding.attachmentsList.id, BOTTOM, 0)
                        connect(holder.binding.failedIcon.id, END, PARENT_ID, END, 0)
                        connect(holder.binding.failedIcon.id, TOP, holder.binding.attachmentsList.id, TOP, 0)

                        connect(holder.binding.attachmentsList.id, END, holder.binding.failedIcon.id, START, 14)

                        connect(holder.binding.statusText.id, END, holder.binding.attachmentsList.id, START, 0)
                        connect(holder.binding.statusText.id, TOP, holder.binding.attachmentsList.id, BOTTOM, 0)

                    } else {
                        connect(holder.binding.failedIcon.id, BOTTOM, holder.binding.card.id, BOTTOM, 0)
                        connect(holder.binding.failedIcon.id, END, PARENT_ID, END, 0)
                        connect(holder.binding.failedIcon.id, TOP, holder.binding.card.id, TOP, 0)

                        connect(holder.binding.statusText.id, START, holder.binding.card.id, START, 0)
                        connect(holder.binding.statusText.id, TOP, holder.binding.card.id, BOTTOM, 0)
                    }

                    applyTo(holder.binding.container)
                }

                // The info button stays hidden, even though it gets the same options callback as
                // the other controls.
                holder.binding.infoButton.visibility = View.GONE
                holder.binding.infoButton.setOnClickListener {
                    onMessageOptionsClicked.invoke(message)
                }
            }
        }
        else if (holder is DividerViewHolder) {
            // Hidden received rows show a description naming the sender; an open, unresolved flag
            // shows the moderator-hidden text, and any other state shows the resolved text.
            val message = getItem(position)
            if (message != null) {
                holder.binding.flagFab.contentDescription =
                    holder.binding.root.context.getString(R.string.flagged_string).format(message.createdBy.fullName)

                if (message.flagDetails.isOpen && message.flagDetails.isUnresolved) {
                    val messageFormat = holder.binding.root.context.getString(R.string.flagged_message_hidden_by_content_moderator_at)
                    // Both branches format resolvedAt with the same two date and time arguments;
                    // only the format string differs.
                    val resolvedAtString = messageFormat.format(message.flagDetails.resolvedAt.formatDateDisplay(), message.flagDetails.resolvedAt.formatDateTime(false, true))
                    holder.binding.statusText.text = resolvedAtString

                } else {
                    val messageFormat = holder.binding.root.context.getString(R.string.flagged_message_hidden_resolved_at)
                    val resolvedAtString = messageFormat.format(message.flagDetails.resolvedAt.formatDateDisplay(), message.flagDetails.resolvedAt.formatDateTime(false, true))
                    holder.binding.statusText.text = resolvedAtString
                }
            }
        } else if (holder is SimpleViewHolder) {
            // Hidden sent rows follow the same logic as the branch above, but write to fab and
            // bodyText in FabTextBinding.
            val message = getItem(position)
            if (message != null) {
                holder.binding.fab.contentDescription =
                    holder.binding.root.context.getString(R.string.flagged_string).format(message.createdBy.fullName)

                if (message.flagDetails.isOpen && message.flagDetails.isUnresolved) {
                    val messageFormat = holder.binding.root.context.getString(R.string.flagged_message_hidden_by_content_moderator_at)
                    val resolvedAtString = messageFormat.format(message.flagDetails.resolvedAt.formatDateDisplay(), message.flagDetails.resolvedAt.formatDateTime(false, true))
                    holder.binding.bodyText.text = resolvedAtString

                } else {
                    val messageFormat = holder.binding.root.context.getString(R.string.flagged_message_hidden_resolved_at)
                    val resolvedAtString = messageFormat.format(message.flagDetails.resolvedAt.formatDateDisplay(), message.flagDetails.resolvedAt.formatDateTime(false, true))
                    holder.binding.bodyText.text = resolvedAtString
                }
            }
        }

    }

    /** The loaded rows, the row at an index without triggering a load, and a redraw of that row: the thread's event handler calls them so. */
    fun t() = snapshot()

    /**
     * peek gives null for a placeholder without asking the pager to load it, unlike getItem.
     */
    fun r(index: Int) = peek(index)

    /**
     * Only re-runs onBindViewHolder for that row; the data behind it is whatever the paging
     * snapshot holds.
     */
    fun e(index: Int) = notifyItemChanged(index)
}
