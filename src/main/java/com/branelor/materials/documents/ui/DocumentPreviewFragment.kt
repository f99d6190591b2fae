package com.branelor.materials.documents.ui

import android.net.Uri
import android.view.View
import android.widget.MediaController
import app.documents.binding.DocumentPreviewBindingBase
import app.documents.binding2.DocumentPreviewFragmentArgs
import app.documents.binding2.DocumentWebViewClient
import app.documents.binding2.DocumentWebViewClient2
import app.prefs.EventObserver
import com.branelor.materials.documents.ui.models.DocumentOptions
import com.branelor.palmsc.R
import app.files.AttachmentType
import app.files.DownloadFileManager
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs

class DocumentPreviewFragment : Hilt_DocumentPreviewFragment<DocumentPreviewBindingBase>() {

    override val layoutId = R.layout.document_preview_fragment

    val navArgs by navArgs<DocumentPreviewFragmentArgs>()
    override val viewModel: DocumentPreviewViewModel by viewModels()


    lateinit var downloadFileManager: DownloadFileManager

    val mediaCallback: (Any) -> Unit = {}

    var documentOptions: DocumentOptions? = null

    override fun setupView() {
        val binding = requireBinding()
        binding.documentOptions = navArgs.document
        // A null mimeType falls back to UNDEFINED, which matches neither VIDEO nor AUDIO and so
        // takes the web view branch.
        val mimeType = navArgs.document.mimeType ?: AttachmentType.UNDEFINED.toString()
        // Only video and audio play in the VideoView; every other type hides it and renders
        // through DocumentWebViewClient2.
        if (!AttachmentType.VIDEO.matches(mimeType) && !AttachmentType.AUDIO.matches(mimeType)) {
            binding.videoView.visibility = View.GONE
            binding.webViewClient = DocumentWebViewClient2(this, binding)
        } else {
            // The media branch still sets a plain DocumentWebViewClient so the binding always has
            // a client, while the web container and progress bar are hidden.
            binding.webViewClient = DocumentWebViewClient()
            binding.progressBar.visibility = View.GONE
            binding.container.visibility = View.GONE
            val url = navArgs.document.url
            binding.videoView.setVideoURI(Uri.parse(url))
            val mediaController = MediaController(context)
            // The controller is anchored to and drives the same VideoView, so its play and seek
            // controls act on this playback.
            mediaController.setAnchorView(binding.videoView)
            mediaController.setMediaPlayer(binding.videoView)
            binding.videoView.setMediaController(mediaController)
            binding.videoView.showContextMenu()
            binding.videoView.start()
        }

        binding.toolbar.setOnClickListener {
        }

        binding.toolbar.menu.findItem(R.id.menu_more).setOnMenuItemClickListener {

            true
        }

        viewModel.stateLiveData.observe(
            viewLifecycleOwner,
            EventObserver { }
        )

    }


    override fun onDestroyView() {
        super.onDestroyView()
        // downloadFileManager must be set before the view is destroyed; an unset lateinit throws
        // here.
        downloadFileManager.unregisterReceiver(requireActivity())
    }


    companion object {
        const val DEFAULT_FLAG = 0
    }
}
