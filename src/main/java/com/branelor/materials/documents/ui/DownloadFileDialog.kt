/*
 * Shows a full-width dialog that cannot be cancelled, built for the file in its navigation
 * arguments. It enqueues a DownloadManager download of that file into the public Downloads
 * directory and closes when the button is tapped or when the completion broadcast for that
 * download id arrives. The download id is kept in the saved instance state, so a recreated dialog
 * waits on the same download instead of enqueueing a second one. The completion receiver is
 * registered in onViewCreated and unregistered in onDestroy.
 */
package com.branelor.materials.documents.ui

import android.app.Dialog
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.navArgs
import bindings.DownloadDialogBinding
import app.documents.binding2.DownloadFileDialogArgs
import androidx.core.content.ContextCompat

class DownloadFileDialog : DialogFragment() {

    private lateinit var binding: DownloadDialogBinding
    private val args by navArgs<DownloadFileDialogArgs>()

    /**
     * Stays -1 until enqueue returns, or until the saved state restores it.
     */
    var downloadId: Long = -1L

    companion object {
        const val REQUEST_CODE = 0
        private const val KEY_DOWNLOAD_ID = "downloadId"
    }

    private lateinit var onDownloadComplete: BroadcastReceiver
    lateinit var downloadManager: DownloadManager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DownloadDialogBinding.inflate(
            inflater
        ).apply {
            // Binds the file from the navigation arguments to the inflated layout.
            setFile(args.file)
        }

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The width is stretched after the window is shown, and the height follows the content.
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // With no title bar and setCancelable(false), neither Back nor an outside tap closes
            // the dialog; only the button or a matching completion broadcast does.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCancelable(false)

            window?.apply {
                val params = WindowManager.LayoutParams()
                // Copies the current attributes so that only the width changes.
                params.copyFrom(attributes)
                params.width = WindowManager.LayoutParams.MATCH_PARENT
                attributes = params
                // The transparent window background leaves only the inflated layout visible.
                setBackgroundDrawableResource(android.R.color.transparent)
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        val file = args.file
        binding.downloadButton.setOnClickListener {
            dismiss()
        }
        downloadManager =
            requireContext().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        onDownloadComplete = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // Completion broadcasts arrive for every download; only the one whose id matches
                // this dialog's closes it.
                val completedId = intent?.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L)
                if (completedId == downloadId) {
                    dismiss()
                }
            }
        }

        val downloadCompleteFilter = IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        // From API 33 on, registration goes through ContextCompat with an explicit export flag;
        // older versions use the plain Context method.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.registerReceiver(
                requireContext(), onDownloadComplete, downloadCompleteFilter, ContextCompat.RECEIVER_EXPORTED
            )
        } else {
            requireContext().registerReceiver(onDownloadComplete, downloadCompleteFilter)
        }

        // A dialog recreated after a configuration change keeps the download it already enqueued.
        if (savedInstanceState != null) {
            downloadId = savedInstanceState.getLong(KEY_DOWNLOAD_ID, -1L)
            return
        }
        // A null url becomes an empty string, and spaces become %20 before parsing. The same
        // "name.extension" string is used as the title and as the file name under Downloads.
        val downloadRequest = DownloadManager.Request(Uri.parse(file.url.orEmpty().replace(" ", "%20")))
            .setAllowedOverRoaming(true)
            .setVisibleInDownloadsUi(true)
            .setTitle("%s.%s".format(file.fileName, file.fileExtension))
            .setDestinationInExternalPublicDir(
                Environment.DIRECTORY_DOWNLOADS,
                "%s.%s".format(file.fileName, file.fileExtension)
            )
        // enqueue returns the id that the completion broadcast will carry.
        downloadId = downloadManager.enqueue(downloadRequest)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the enqueued id so the restore branch in onViewCreated skips a second enqueue.
        outState.putLong(KEY_DOWNLOAD_ID, downloadId)
    }

    /**
     * The completion broadcast may arrive after the activity saved its state, so the dialog closes
     * without a state-checked transaction.
     */
    override fun dismiss() = dismissAllowingStateLoss()

    override fun onDestroy() {
        super.onDestroy()
        // Registration used requireContext(), which for an attached fragment is its host activity,
        // so the receiver is removed from the same context.
        requireActivity().unregisterReceiver(onDownloadComplete)
    }
}
