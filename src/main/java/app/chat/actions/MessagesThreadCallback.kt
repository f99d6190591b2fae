/*
 * Turns values sent to the messages thread screen into UI and view model updates. Each instance
 * pairs the fragment with an integer kind, and invoke casts the incoming value to the type that
 * kind expects before acting on it. The kinds cover work results, message ids and titles,
 * recipient and attachment lists, error string ids, flag-removal states, a new-chat flag, the
 * thread mode, message options, picked files and provider attachments. The helpers onTextSelected,
 * onItemsChanged and onFilePicked switch on the same kind a second time, so each instance has to
 * be fed the value type that matches its kind. Kind 1 builds a kind-0 instance to watch the work
 * it enqueues.
 */
package app.chat.actions

import android.net.Uri
import android.view.View
import android.webkit.MimeTypeMap

import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.workDataOf

import attachment.AttachmentType
import attachment.AttachmentUI
import app.prefs.isNotBlank
import app.prefs.isPositive
import app.prefs.orZero
import app.core.common.showSnackbar
import app.core.common.showSnackbarRes
import com.branelor.attachments.provider.domain.Attachment
import com.branelor.chat.ui.MessageOptionsBottomSheetDialog
import com.branelor.chat.ui.MessagesThreadFragment
import com.branelor.chat.ui.MessagesThreadFragmentDirections
import com.branelor.chat.ui.models.FlagDetailsUI
import com.branelor.chat.ui.models.MessageUI
import com.branelor.chat.ui.models.RecipientUI
import com.branelor.chat.ui.models.ThreadUI
import com.branelor.chat.ui.worker.MessageThreadWorker
import com.branelor.palmsc.R
import com.google.android.material.chip.Chip

import java.io.File

import kotlin.jvm.internal.Lambda

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The class extends a one-argument Lambda and also implements (Any?) -> Unit, so an instance can
 * be handed to any API that takes a one-argument callback, and its kind decides the branch for
 * every call.
 */
class MessagesThreadCallback(
    val fragment: MessagesThreadFragment, val kind: Int,
) : Lambda<Unit>(1), (Any?) -> Unit {
    /**
     * A value of the wrong type for the kind throws ClassCastException at its cast, and null gets
     * through only in branches whose cast is nullable.
     */
    override fun invoke(value: Any?) {
        // The attachments sheet hands back all of its files at once; kind 13 takes them one by one.
        if (kind == 13 && value is List<*>) return value.forEach { invoke(it) }
        when (kind) {
            0 -> {
                val response = (value as WorkInfo)
                // Only FAILED goes to the view model; ENQUEUED, RUNNING, SUCCEEDED and the other
                // states are ignored.
                if (response.state == WorkInfo.State.FAILED) {
                    val messagesViewModel = fragment.viewModel
                    messagesViewModel.onMessageWorkFailed()
                }
            }
            // Kind 1 treats the string as a message id and starts a worker for it; see
            // onTextSelected.
            1 -> onTextSelected(value as String)
            2 -> onItemsChanged(value as List<Any>?)
            3 -> {
                // The value is a string resource id, and an id that fails isPositive shows
                // nothing.
                val stringId = (value as Int)
                when {
                    // The create-thread error is tested first because it also leaves the screen:
                    // the back stack is popped after the snackbar is shown.
                    stringId == R.string.error_create_thread_banner_content -> {
                        val fragmentBinding = fragment.binding
                        fragmentBinding.root.showSnackbar(
                            fragment.getString(stringId),
                            isError = true
                        )
                        fragment.findNavController().popBackStack()
                    }

                    // Any other id that passes isPositive shows an error snackbar and keeps the
                    // user on the screen.
                    stringId.isPositive() -> {
                        val fragmentBinding = fragment.binding
                        fragmentBinding.root.showSnackbar(
                            fragment.getString(stringId),
                            isError = true
                        )
                    }

                    else -> {}
                }
            }

            // Kinds 4 and 5 forward the selected images and documents to the sender box.
            4 -> onItemsChanged(value as List<Any>?)
            5 -> onItemsChanged(value as List<Any>?)
            6 -> {
                val state = (value as MessageStateBase)
                val viewModel = fragment.viewModel
                // The state is read before messagesLive is reset to idle, so an observer that
                // attaches later gets idle and not this result a second time.
                viewModel.messagesLive.value = MessageStates.idle

                when (state) {
                    is MessageIdState -> {

                        val adapter = fragment.messagesThreadAdapter
                        val messageId = state.messageId

                        // Find the position of the message by its ID
                        val position = adapter
                            .snapshot()
                            .indexOfFirst { item -> item?.id == messageId }
                            .takeIf { it >= 0 }

                        // indexOfFirst returns -1 when the id is not in the loaded snapshot,
                        // takeIf turns that into null, and the update is skipped.
                        position?.let {
                            // The item at that position is read again and its id checked again
                            // before it is copied.
                            val currentItem = adapter.peek(it) as MessageUI?
                            if (currentItem != null && currentItem.id == messageId) {
                                val updatedItem = currentItem.copy(
                                    isFlagged = false,
                                    flagDetails = FlagDetailsUI()
                                )
                                // The cleared copy goes to onBindViewHolder as the change payload;
                                // the adapter's own list is not replaced.
                                adapter.notifyItemChanged(it, updatedItem)
                            }
                        }

                        // The success snackbar is shown even when the message was not found among
                        // the loaded items.
                        val fragmentBinding = fragment.binding
                        fragmentBinding.root.showSnackbar(
                            fragment.getString(R.string.flag_successfully_removed),
                            isError = false
                        )
                    }

                    // failed is matched by equality against MessageStates.failed, while id states
                    // are matched by type above.
                    MessageStates.failed -> {
                        val fragmentBinding = fragment.binding
                        fragmentBinding.root.showSnackbar(
                            fragment.getString(R.string.flag_fail_removed),
                            isError = true
                        )
                    }

                    else -> {}
                }
            }


            7 -> {
                // A null value is put into the result bundle unchanged.
                val hasNewChat = value as Boolean?
                fragment.setFragmentResult(
                    "messages_list_fragment_key",
                    bundleOf("new_chat_created" to hasNewChat)
                )
            }

            8 -> {
                // A null mode goes to the else branch, which hides search and messages and clears
                // the toolbar menu.
                when (value as ThreadMode?) {
                    ThreadMode.MESSAGES -> {
                        fragment.viewLifecycleOwner.lifecycleScope.launch {
                            // Thread loading runs in the view lifecycle scope and is cancelled
                            // when the view is destroyed; the view setup below does not wait for
                            // it.
                            ThreadLoadCoroutine(fragment).invoke()
                        }
                        fragment.binding.run {
                            // A blank or missing title falls back to threadName of the same
                            // selected thread.
                            val title = (fragment.viewModel.selectedThread.value as ThreadUI?)?.title
                                .takeIf { it.isNotBlank() }
                            titleText.text = title
                                ?: (fragment.viewModel.selectedThread.value as ThreadUI?)?.threadName()
                            messagesList.visibility = View.VISIBLE
                            searchView.visibility = View.GONE
                            threadList.visibility = View.GONE
                            senderBox.visibility = View.VISIBLE
                            // The empty text and the image both follow one feature flag, which is
                            // read again on every switch to this mode.
                            emptyText.visibility =
                                if (fragment.flagManager.getFlag("rooms-messages-translations"))
                                    View.VISIBLE
                                else View.GONE
                            imageView.visibility =
                                if (fragment.flagManager.getFlag("rooms-messages-translations"))
                                    View.VISIBLE
                                else View.GONE

                            // The menu is inflated only while it has no visible items, so repeated
                            // switches to MESSAGES do not add a second attachments item; the else
                            // branch clears it, which allows a new inflation later.
                            if (!toolbar.menu.hasVisibleItems()){
                                toolbar.inflateMenu(R.menu.messages_attachments_menu)
                                toolbar.menu.findItem(R.id.attachments_menu).setOnMenuItemClickListener {
                                    // The attachments screen gets the selected thread id, or an
                                    // empty string when no thread is selected.
                                    fragment.findNavController().navigate(
                                        MessagesThreadFragmentDirections.actionMessagesFragmentToAttachmentsFragment(
                                            fragment.viewModel.selectedThread.value?.id.orEmpty()
                                        )
                                    )
                                    // Returning true marks the menu click as consumed.
                                    true
                                }
                            }
                        }
                    }

                    // Recipients mode changes visibility only; the title and the toolbar menu stay
                    // as they are.
                    ThreadMode.RECIPIENTS -> {
                        fragment.binding.apply {
                            searchView.visibility = View.VISIBLE
                            threadList.visibility = View.VISIBLE
                            messagesList.visibility = View.GONE
                            senderBox.visibility = View.VISIBLE
                        }
                    }

                    else -> {
                        fragment.binding.apply {
                            searchView.visibility = View.GONE
                            messagesList.visibility = View.GONE
                            toolbar.menu.clear()
                        }
                    }
                }
            }

            // Show the options dialog for the selected message
            9 -> {
                val messageUI = (value as MessageUI)
                // The sixth argument is true when the message's creator has the room's user id, so
                // the dialog knows whether the current user wrote it; the chosen option goes back
                // to the fragment together with this message.
                MessageOptionsBottomSheetDialog.show(
                    fragment.childFragmentManager,
                    messageUI.isTranslated,
                    fragment.viewModel.flagManager.getFlag("flagged_messages"),
                    fragment.viewModel.roomInfo.userId,
                    messageUI,
                    messageUI.createdBy.userId == fragment.viewModel.roomInfo.userId,
                    { option -> fragment.onMessageOptionSelected(messageUI, option) }
                )
            }
            // Kind 10 stores the text as the thread title.
            10 -> onTextSelected(value as String)
            // Kind 11 checks and copies a picked file; unlisted kinds reach onFilePicked through
            // the else branch below.
            11 -> onFilePicked(value as File?)
            12 -> onItemsChanged(value as List<Any>?)
            13 -> {
                // A null attachment is ignored.
                val attachment = value as Attachment?
                attachment?.let { response ->
                    val viewModel = fragment.viewModel
                    // The mime type decides whether the attachment joins the image selection or
                    // the general attachment list.
                    val type = AttachmentType.fromMimeType(response.mime_type)
                    val mapper = viewModel.attachmentMapper
                    when (type) {
                        AttachmentType.IMAGE -> {
                            val imageUi = mapper.mapAttachment(response)
                            val newList = mutableListOf<AttachmentUI>()
                            newList.addAll(viewModel.selectedImages.value ?: emptyList())
                            // At most 10 images are kept: with 9 selected a new one makes 10, and
                            // with 10 the view model is asked to report the limit and the list
                            // stays the same.
                            if (newList.size < 10) {
                                // An image equal to one already selected is not added again.
                                if (!newList.contains(imageUi))
                                    newList.add(imageUi)
                            } else {
                                viewModel.viewModelScope.launch {
                                    viewModel.showMaxImages()
                                }
                            }
                            // The list is assigned even when nothing was added, so observers of
                            // selectedImages are notified on every pick.
                            viewModel.selectedImages.value = newList
                        }

                        else -> viewModel.addAttachment(mapper.mapAttachment(response))
                    }
                }
            }

            else -> {
                // Unlisted kinds go to onFilePicked, whose else branch stores the file in
                // selectedFile and throws on null.
                onFilePicked(value as File?)
            }
        }
    }





    /**
     * Kind 1 enqueues a worker for the given message id; every other kind writes the text to
     * titleLive.
     */
    private fun onTextSelected(text: String) {
        when (kind) {
            1 -> {
                // lazyLoader.value receives both the enqueue and the work info lookup for the
                // request built here.
                fragment.lazyLoader.value.run {
                    val messageThreadWorker =
                        OneTimeWorkRequestBuilder<MessageThreadWorker>()
                            .setInputData(workDataOf("message_id" to text))
                            .build()
                    enqueue(messageThreadWorker)
                    val workLiveData = getWorkInfoByIdLiveData(messageThreadWorker.id)
                    val onWorkInfo = MessagesThreadCallback(fragment, 0)
                    // Every work info update passes through a new kind-0 callback, which reports a
                    // FAILED state to the view model; observation ends with the fragment's view
                    // lifecycle.
                    workLiveData.observe(fragment.viewLifecycleOwner) { onWorkInfo(it) }
                }
            }

            else -> {
                fragment.viewModel.titleLive.value = text
            }
        }
    }

    /**
     * Updates the recipient chips, the sender box attachments or the recipients list,
     * depending on [kind]
     */
    private fun onItemsChanged(list: List<Any>?) {
        when (kind) {
            2 -> {
                list?.let {
                    (it as List<RecipientUI>).forEach { recipient ->
                        if (!familyRecipientsExist(recipient.id))
                            // A chip is added only for a recipient whose id is not already on a
                            // chip, so delivering the same list again does not duplicate chips.
                            addChip(recipient)
                    }
                    // Show the hint only while no recipient is selected
                    fragment.binding.titleText.text =
                        if (list.isEmpty())
                            fragment.getString(R.string.select_user_hint) else ""
                }
            }

            // In kinds 4 and 5 a null list fails the cast to a non-null list.
            4 -> {
                // Set selected images
                fragment.binding.senderBox.setImages(list as List<AttachmentUI>)
            }

            5 -> {
                // Set selected documents
                fragment.binding.senderBox.setDocuments(list as List<AttachmentUI>)
            }

            else -> {
                // Guardian and student rooms keep only recipients whose role equals the staff_type
                // resource id, and there a null list throws at list!!; other room types submit the
                // list unfiltered, including null.
                val modifiedList: List<RecipientUI>? =
                    when (fragment.viewModel.roomInfo.entityType) {
                        "guardian" -> {
                            (list!! as List<RecipientUI>).filter { user ->
                                // Keep only staff members
                                user.role == R.string.staff_type
                            }
                        }

                        "student" -> {
                            (list!! as List<RecipientUI>).filter { user ->
                                // Keep only staff members
                                user.role == R.string.staff_type
                            }
                        }

                        else -> {
                            list as List<RecipientUI>?
                        }
                    }
                fragment.recipientsAdapter.submitList(modifiedList)
            }
        }
    }

    /**
     * Whether a chip tagged with this recipient id is already in the chip group
     */
    private fun familyRecipientsExist(id: String) =
        fragment.binding.chipGroup.children.any { it.tag == id }

    /**
     * The chip is inflated with attachToRoot set to false, so it is configured first and then
     * added to the group once.
     */
    private fun addChip(recipient: RecipientUI) {
        // Inflate Chip
        val chip = fragment.layoutInflater.inflate(
            R.layout.input_chip,
            fragment.binding.chipGroup,
            false
        ) as Chip

        /*
        Chip Configuration:
        - Recipient id set as the view's tag to detect chips already added
        - Item text set to the recipient's name
        - Disable click and check
        - Set Close icon callback to remove the recipient
         */

        chip.apply {
            tag = recipient.id
            text =
                recipient.fullName
            chip.isClickable = false
            chip.isCheckable = false
            // The close icon only sends a remove action for this recipient; removing the chip is
            // left to whoever handles that action.
            setOnCloseIconClickListener {
                fragment.viewModel.onAction(
                    MessagesThreadActions.RecipientMessagesClickRemove(
                        recipient = recipient
                    )
                )
            }
        }
        fragment.binding.chipGroup.addView(chip)


    }

    /**
     * Kind 11 checks the file's type and size before copying it; any other kind stores the file
     * directly.
     */
    private fun onFilePicked(file: File?) {
        when (kind) {
            11 -> {
                file?.let { fileValue ->
                    val fileUri: Uri = Uri.fromFile(fileValue)
                    // The extension comes from the mime type the content resolver reports, or from
                    // the URI string when there is no type or the type has no mapped extension.
                    val extension =
                        fragment.requireContext().contentResolver.getType(fileUri)?.let {
                            MimeTypeMap.getSingleton().getExtensionFromMimeType(it)
                        } ?: MimeTypeMap.getFileExtensionFromUrl(fileUri.toString())

                    // An unsupported type shows a snackbar and is not copied.
                    val isSupported = AttachmentType.values().any { type ->
                        extension.orEmpty().lowercase() in type.extensions
                    }

                    // A null extension becomes empty, is lower-cased and is compared against each
                    // attachment type's extension list.
                    if (!isSupported) {
                        val root = fragment.binding.root
                        root.showSnackbarRes(
                            R.string.file_type_not_supported,
                            isError = true
                        )
                        return@let
                    }

                    // A read descriptor is opened only to get the file length and is closed right
                    // away.
                    val descriptor =
                        fragment.requireContext().contentResolver.openAssetFileDescriptor(fileUri, "r")
                    // The limit is 200,000,000 bytes: a 150,000,000-byte file is copied and a
                    // 250,000,000-byte file gets the too-large snackbar; a descriptor that cannot
                    // be opened counts as 0 bytes and passes.
                    val isSizeAllowed = (descriptor?.length ?: 0L) <= 200000000L
                    descriptor?.close()

                    if (isSizeAllowed) {
                        // The copy runs on the view model's io dispatcher inside the fragment
                        // lifecycle scope, with AttachmentCopyCoroutine cast to the suspend block
                        // that launch expects.
                        @Suppress("UNCHECKED_CAST")
                        fragment.lifecycleScope.launch(
                            fragment.viewModel.dispatchers.io,
                            block = AttachmentCopyCoroutine(fragment, fileUri, null) as suspend CoroutineScope.() -> Unit
                        )
                    } else {
                        val root = fragment.binding.root
                        root.showSnackbarRes(
                            R.string.file_too_large,
                            isError = true
                        )
                    }
                }
            }

            else -> {
                fragment.viewModel.selectedFile.value = file!!
            }
        }
    }
}
