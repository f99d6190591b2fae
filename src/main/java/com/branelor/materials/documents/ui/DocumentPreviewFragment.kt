/*
 * Previews the one document given in the navigation arguments. Audio and video play in a VideoView
 * with a MediaController. Any other mime type is left to the web view, which gets
 * DocumentWebViewClient2. The toolbar's "more" item opens the options sheet, passing
 * mediaCallback. Every emission of the view model's state is passed to a
 * DocumentPreviewActionHandler in mode 2. The download manager's receiver is unregistered each
 * time the view is destroyed.
 */
package com.branelor.materials.documents.ui

import android.net.Uri
import android.view.View
import android.widget.MediaController
import app.documents.binding.DocumentPreviewBindingBase
import app.documents.binding2.DocumentPreviewFragmentArgs
import app.documents.binding2.DocumentWebViewClient
import app.documents.binding2.DocumentWebViewClient2
import app.prefs.EventObserver
import app.core.common.NavigationViewModel
import app.documents.binding2.DocumentPreviewActionHandler
import app.documents.sheet.DocumentOptionsSheetLauncher
import com.branelor.materials.documents.ui.models.DocumentOptions
import com.branelor.palmsc.R
import attachment.AttachmentType
import app.files.DownloadFileManager
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs

class DocumentPreviewFragment : Hilt_DocumentPreviewFragment<DocumentPreviewBindingBase>() {

    override fun getLayoutId() = R.layout.document_preview_fragment

    val navArgs by navArgs<DocumentPreviewFragmentArgs>()
    val previewViewModel: DocumentPreviewViewModel by viewModels()

    override fun getBaseViewModel(): NavigationViewModel = previewViewModel

    /** The document the last options event was about; downloads and messages name it. */
    lateinit var selectedDocument: DocumentOptions


    lateinit var downloadFileManager: DownloadFileManager

    /**
     * Created once per fragment instance and handed to every options sheet opened from the menu,
     * so events from the sheet reach handler mode 0.
     */
    val mediaCallback: (Any) -> Unit = DocumentPreviewActionHandler(this, 0)

    var documentOptions: DocumentOptions? = null

    override fun setupViews() {
        val binding = binding
        // This is set from the arguments before any options event arrives, so a download started
        // from the sheet already has a document to name.
        selectedDocument = navArgs.document
        binding.setViewModel(previewViewModel)
        binding.setDocumentOptions(navArgs.document)
        // A null mime type is replaced by the text of AttachmentType.UNDEFINED, so matches always
        // receives a string.
        val mimeType = navArgs.document.mimeType ?: AttachmentType.UNDEFINED.toString()
        // Only audio or video goes to the media branch. Every other type hides the video view and
        // leaves the web view and progress bar showing.
        if (!AttachmentType.VIDEO.matches(mimeType) && !AttachmentType.AUDIO.matches(mimeType)) {
            binding.videoView.visibility = View.GONE
            binding.setWebViewClient(DocumentWebViewClient2(this, binding))
        } else {
            // The media branch still gives the binding a plain client, but it hides both the web
            // view and its progress bar.
            binding.setWebViewClient(DocumentWebViewClient())
            binding.progressBar.visibility = View.GONE
            binding.webView.visibility = View.GONE
            val url = navArgs.document.url
            binding.videoView.setVideoURI(Uri.parse(url))
            val mediaController = MediaController(context)
            mediaController.setAnchorView(binding.videoView)
            mediaController.setMediaPlayer(binding.videoView)
            binding.videoView.setMediaController(mediaController)
            binding.videoView.showContextMenu()
            // Playback starts as soon as the views are set up, with no user action.
            binding.videoView.start()
        }

        binding.toolbar.setNavigationOnClickListener {
            previewViewModel.navigateBack()
        }

        binding.toolbar.inflateMenu(R.menu.document_preview_menu)
        binding.toolbar.menu.findItem(R.id.menu_more).setOnMenuItemClickListener {
            // The sheet receives the same document and mediaCallback each time. The fourth
            // argument is false, and the last one is the document's isLink.
            DocumentOptionsSheetLauncher.show(childFragmentManager, navArgs.document, mediaCallback, false, navArgs.document.isLink())
            true
        }

        previewViewModel.stateLiveData.observe(viewLifecycleOwner) {
            // A new mode-2 handler is built for each emission and gets only the UiState's data.
            DocumentPreviewActionHandler(this, 2).invoke(it.data)
        }

    }


    override fun onDestroyView() {
        super.onDestroyView()
        // The receiver is unregistered against the host activity on every onDestroyView. This
        // happens even if the view is recreated later.
        downloadFileManager.unregisterReceiver(requireActivity())
    }


    companion object {
        const val DEFAULT_FLAG = 0
    }
}
