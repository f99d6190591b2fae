/*
 * Shows a paged list of the attachments in one chat thread and handles the actions the list
 * raises. initData gives the thread id from the navigation arguments to the view model's data
 * source factory, and setupViews feeds each new paged list into the adapter. A long press opens
 * the attachment graph on that single attachment. The delete callback saves a file: it remembers
 * the attachment URL, asks the user where to create a document, and the result callback downloads
 * into the chosen file. The update, pin and reply callbacks do nothing.
 */
package com.branelor.chat.ui.attachments

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import app.audio.MessagesThreadAttachmentsFragmentArgs as ThreadAttachmentsFragmentArgs
import app.chat.actions.ErrorCallback
import app.chat.adapters.AttachmentListAdapter
import com.branelor.core.ui.BaseFragmentVM
import app.core.common.launchCreateDocument
import app.injection.DispatchingProvider
import app.ui.binding.AttachmentsBinding
import attachment.AttachmentUI
import attachment.ui.MessageActionListener
import com.branelor.chat.ui.models.MessageUI
import com.branelor.palmsc.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MessagesThreadAttachmentsFragment : Hilt_MessagesThreadAttachmentsFragment<AttachmentsBinding>(),
    MessageActionListener {

    private val navArgs by navArgs<ThreadAttachmentsFragmentArgs>()
    /**
     * Built with this fragment as its listener, so the adapter's action callbacks arrive at the
     * overrides below.
     */
    val attachmentsAdapter = AttachmentListAdapter(this)
    private val attachmentsViewModel: MessagesThreadAttachmentsViewModel by viewModels()
    private val fileDownloader = DispatchingProvider()
    /**
     * Holds the URL between opening the document picker and receiving its result; reading it
     * before any delete action gives the empty default.
     */
    var lastDownloadName = ""

    /**
     * Registered as a field initializer because the Activity Result API needs registration before
     * the fragment starts. If the result carries no URI, as when the user cancels, the lambda
     * returns without downloading; otherwise the file is opened in write mode.
     */
    private val createDocumentLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            fileDownloader.download(
                lastDownloadName,
                requireContext().contentResolver.openFileDescriptor(result.data?.data ?: return@registerForActivityResult, "w"),
                ErrorCallback(this, 1)
            )
        }

    override fun getBaseViewModel() = attachmentsViewModel

    override fun getLayoutId(): Int = R.layout.messages_thread_attachments_fragment

    fun requireBinding(): AttachmentsBinding = binding

    /**
     * Sets the thread whose attachments the factory behind pagedList loads.
     */
    override fun initData() {
        attachmentsViewModel.datasourceFactory.setChatThreadId(navArgs.threadId)
    }

    override fun setupViews() {
        binding.attachmentsList.apply {
            adapter = attachmentsAdapter
            addItemDecoration(
                DividerItemDecoration(
                    context,
                    DividerItemDecoration.VERTICAL
                )
            )
        }

        // Bound to the view lifecycle so the observer is removed when the view is destroyed;
        // submitList diffs each new list against the shown one.
        attachmentsViewModel.pagedList.observe(viewLifecycleOwner) {
            attachmentsAdapter.submitList(it)
        }

        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
    }

    /**
     * Sends a one-element array with position 0, so the viewer opens on exactly this attachment.
     */
    override fun onMessageLongPressed(attachment: AttachmentUI) {
        findNavController().navigate(
            R.id.attachment_graph,
            Bundle().apply {
                putParcelableArray(
                    "attachments",
                    listOf(attachment).toTypedArray()
                )
                putInt("position", 0)
            }
        )
    }

    override fun onMessageUpdated(
        message: MessageUI,
        attachment: AttachmentUI,
        shouldPinMessage: Boolean
    ) {
        // Empty
    }

    override fun onMessageDeleted(attachment: AttachmentUI) {
        // Stored for the launcher callback, which runs only after the user picks a destination.
        lastDownloadName = attachment.url
        createDocumentLauncher.launchCreateDocument(attachment.fileName, attachment.mimeType)
    }

    override fun onMessagePinned(attachment: AttachmentUI) {
        // Empty
    }

    override fun onMessageReplied(attachment: AttachmentUI) {
        // Empty
    }
}
