package com.branelor.chat.ui

import androidx.fragment.app.viewModels
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.work.WorkManager
import app.audio2.AudioPlayer
import app.chat.actions.MessageDetails
import app.chat.actions.MessagesThreadArgs
import app.chat.actions.MessagesThreadCallback
import app.chat.actions.OpenFailedMessageOptions
import app.chat.actions.RemoveMessageFlag
import app.chat.actions.ShowOriginalText
import app.chat.actions.ThreadMode
import app.chat.actions.toMessage
import app.chat.actions.TranslateMessage
import app.chat.adapters.MessagesThreadAdapter
import app.chat.adapters.RecipientListAdapter2
import app.core.common.NavigationViewModel
import app.core.common.collectWhenStarted
import app.prefs.FeatureFlags
import app.ui.binding.MessagesThreadBinding
import attachment.AttachmentUI
import attachment.ui.MessageActionListener
import chatattachments.AudioStatus
import com.branelor.chat.ui.models.MessageUI
import composer.SenderBoxListener
import com.branelor.palmsc.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * A thread: its messages and the box to send one; without a thread, the recipients to start one
 * with.
 */
@AndroidEntryPoint
class MessagesThreadFragment : Hilt_MessagesThreadFragment<MessagesThreadBinding>(), SenderBoxListener,
    MessageActionListener {

    /**
     * Injected from the application component when the fragment attaches (the Hilt base sets it
     * under this name).
     */
    lateinit var mediaPlayerSource: FeatureFlags
    val flagManager: FeatureFlags get() = mediaPlayerSource

    val viewModel: MessagesThreadViewModel by viewModels()
    override fun getBaseViewModel(): NavigationViewModel = viewModel

    val args by navArgs<MessagesThreadArgs>()

    lateinit var messagesThreadAdapter: MessagesThreadAdapter
    lateinit var recipientsAdapter: RecipientListAdapter2

    /**
     * The work manager that retries failed messages, looked up once it is needed.
     */
    val lazyLoader: Lazy<WorkManager> = lazy { WorkManager.getInstance(requireContext()) }

    val playerAdapter: AudioPlayer by lazy { AudioPlayer(requireContext()) }

    /**
     * The audio attachment playing in this thread.
     */
    val currentPlayback = AudioStatus()

    override fun getLayoutId(): Int = R.layout.message_thread_fragment

    override fun bindViewModel() {
        binding.viewModel = viewModel
    }

    override fun setupViews() {
        messagesThreadAdapter = MessagesThreadAdapter(
            viewModel,
            this,
            MessagesThreadCallback(this, 9),
            playerAdapter,
            currentPlayback
        )
        binding.messagesList.layoutManager = LinearLayoutManager(context).apply { reverseLayout = true }
        binding.messagesList.adapter = messagesThreadAdapter

        recipientsAdapter = RecipientListAdapter2(viewModel)
        binding.threadList.layoutManager = LinearLayoutManager(context)
        binding.threadList.adapter = recipientsAdapter
        binding.senderBox.setListener(this)
        // The thread's title opens its members.
        binding.headerText.setOnClickListener(app.home.feed.ClickHandler(8, this))

        binding.searchView.setOnQueryTextListener(object : androidx.appcompat.widget.SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean = false

            override fun onQueryTextChange(newText: String?): Boolean {
                viewModel.titleLive.value = newText.orEmpty()
                return true
            }
        })

        viewModel.threadType.observe(viewLifecycleOwner) { MessagesThreadCallback(this, 8).invoke(it) }
        viewModel.messagesMediator.observe(viewLifecycleOwner) { MessagesThreadCallback(this, 12).invoke(it) }
        viewModel.selectedImages.observe(viewLifecycleOwner) { MessagesThreadCallback(this, 4).invoke(it) }
        viewModel.pendingAttachmentsLive.observe(viewLifecycleOwner) { MessagesThreadCallback(this, 5).invoke(it) }
        // The callback resets the state to idle before handling it: only a changed state is
        // delivered, or that reset would deliver idle again without end.
        viewModel.messagesLive.distinctUntilChanged().observe(viewLifecycleOwner) { MessagesThreadCallback(this, 6).invoke(it) }
        viewModel.membersLive.observe(viewLifecycleOwner) { MessagesThreadCallback(this, 7).invoke(it) }
        viewModel.uploadedAttachment.observe(viewLifecycleOwner) { MessagesThreadCallback(this, 13).invoke(it) }
        viewModel.selectedFile.observe(viewLifecycleOwner) { MessagesThreadCallback(this, 11).invoke(it) }
        viewModel.selectedMessage.observe(viewLifecycleOwner) { showFailedMessageOptions(it) }
        viewModel.navigationLive.observe(viewLifecycleOwner) {
            viewModel.navigate(app.chat.actions.ThreadToMessageDetailsAction(it, viewModel.selectedThread.value))
        }
        viewModel.navigationEvent.observe(viewLifecycleOwner) { findNavController().popBackStack() }
        viewModel.attachmentsState.collectWhenStarted(viewLifecycleOwner) { MessagesThreadCallback(this, 2).invoke(it) }
        viewModel.uiState.collectWhenStarted(viewLifecycleOwner) { MessagesThreadCallback(this, 3).invoke(it.data) }

        // A thread from the arguments opens at once; without one the recipients are picked first,
        // until the first message has made the thread (coming back to it keeps its messages).
        val thread = args.thread
        if (thread != null && thread.id.isNotEmpty()) {
            viewModel.openThread(thread)
            viewModel.sendMessage(thread.id)
        } else if (viewModel.selectedThread.value == null) {
            viewModel.threadType.value = ThreadMode.RECIPIENTS
            viewModel.loadRecipients()
        }
    }

    /**
     * Acts on the option picked in the message's options sheet.
     */
    fun onMessageOptionSelected(message: MessageUI, option: MessageOptions) {
        when (option) {
            is MessageOptions.Translate -> viewModel.onAction(
                if (message.isTranslated) ShowOriginalText(message) else TranslateMessage(message.deliveryId)
            )
            is MessageOptions.FlagMessage -> viewModel.onAction(app.chat.actions.FlagMessage(message))
            is MessageOptions.UnFlagMessage -> RemoveMessageFlagBottomSheetDialog().also {
                it.viewModel = viewModel
                it.message = message
            }.show(childFragmentManager, RemoveMessageFlagBottomSheetDialog::class.java.simpleName)
            is MessageOptions.Details -> viewModel.onAction(MessageDetails(message))
            MessageOptions.None -> Unit
        }
    }

    /**
     * A failed message can be sent again, through the worker, or deleted.
     */
    private fun showFailedMessageOptions(message: MessageUI) {
        MessageFailedBottomSheetDialog().also {
            // Stored as sending again first (as a resent message is), then the worker sends it.
            it.resendCallback = {
                viewLifecycleOwner.lifecycleScope.launch {
                    viewModel.messagesRepository.insertMessage(message.copy(status = 1).toMessage())
                    MessagesThreadCallback(this@MessagesThreadFragment, 1).invoke(message.deliveryId)
                }
            }
            it.deleteCallback = { viewModel.deleteMessage(message) }
        }.show(childFragmentManager, MessageFailedBottomSheetDialog::class.java.simpleName)
    }

    override fun onSendMessage(text: String) {
        if (text.isNotBlank() || !viewModel.pendingAttachmentsLive.value.isNullOrEmpty() ||
            !viewModel.selectedImages.value.isNullOrEmpty()
        ) {
            viewModel.sendText(text)
        }
    }

    /**
     * Opens the attachments sheet with what the next message already holds; a file it uploads
     * comes back through the thread's callback 13.
     */
    override fun onAddAttachmentClick() {
        app.home.feed.ClickHandler(13, binding.senderBox).onClick(binding.senderBox)
    }

    override fun onRecordAudioClick() {
        RecordAudioMessageFragment().also { dialog ->
            dialog.audioFileCallback = { file -> viewModel.selectedFile.value = file }
            dialog.noFileRecorded = {}
        }.show(childFragmentManager, RecordAudioMessageFragment::class.java.simpleName)
    }

    override fun onMessagePinned(attachment: AttachmentUI) {}

    override fun onMessageReplied(attachment: AttachmentUI) {}

    override fun onMessageLongPressed(attachment: AttachmentUI) {}

    override fun onMessageUpdated(message: MessageUI, attachment: AttachmentUI, enabled: Boolean) {}

    /**
     * Taking an attachment off the next message.
     */
    override fun onMessageDeleted(attachment: AttachmentUI) {
        viewModel.selectedImages.value = viewModel.selectedImages.value.orEmpty() - attachment
        viewModel.pendingAttachmentsLive.value = viewModel.pendingAttachmentsLive.value.orEmpty() - attachment
    }

    override fun onDestroyView() {
        playerAdapter.pause()
        playerAdapter.stopProgress()
        super.onDestroyView()
    }

    companion object {
        const val INITIAL_STATE = 0

        @JvmStatic
        fun bindingOf(fragment: MessagesThreadFragment): MessagesThreadBinding = fragment.binding
    }
}
