/*
 * Bottom sheet that lets the user pick files or links, checks each picked file, and uploads it
 * through AttachmentsDialogViewModel. onViewCreated loads limits and the existing attachments and
 * links from the arguments into the view model. Picker results come back through onActivityResult,
 * which validates the file and starts an upload on the IO dispatcher while the buttons are
 * disabled. The view model's eventChannel and pendingAttachment decide the outcome: the caller's
 * three listeners receive the current attachments, links and status, and the sheet usually closes.
 * The listeners are lateinit and must be set by the caller before any result or event arrives.
 */
package com.branelor.attachments

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import attachment.AttachmentType
import com.branelor.attachments.provider.domain.Attachment
import com.branelor.palmsc.R
import app.core.common.showSnackbarRes
import app.core.common.getPicturesDirectoryPath
import dagger.hilt.android.AndroidEntryPoint
import app.ui.attachments.AttachmentsDialogBinding
import app.attachments.dialog.AttachmentOptionClickListener
import app.attachments.dialog.LinkData
import app.attachments.dialog.documentUploadCoroutine
import app.imageeditor.tasks.AttachmentItem
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.prefs.orFalse

@AndroidEntryPoint
class AttachmentsBottomSheetDialog : Hilt_AttachmentsBottomSheetDialog() {

    /**
     * Assigned in onCreateView; any method that touches it, such as setButtonsEnabled, fails if
     * called earlier.
     */
    lateinit var binding: AttachmentsDialogBinding

    /**
     * Caller callbacks; each receives the view model's current value, or an empty list or empty
     * string when that value is null.
     */
    lateinit var attachmentListener: (ArrayList<Attachment>) -> Unit
    lateinit var linkListener: (ArrayList<LinkData>) -> Unit
    lateinit var statusListener: (String) -> Unit

    val viewModel: AttachmentsDialogViewModel by viewModels()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed pick does nothing and leaves the buttons as they are.
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        when (requestCode) {
            // Result with an "images" list extra of AttachmentItem.
            1234 -> {
                val images = data?.getParcelableArrayListExtra<AttachmentItem>("images")
                if (images?.isNotEmpty().orFalse()) {
                    // Only the first picked image is used; its uri is force-unwrapped below, so a
                    // null uri throws.
                    images?.firstOrNull()?.let { attachmentItem ->
                        if (isFileValid(attachmentItem.uri!!)) {
                            setButtonsEnabled(false)
                            // The upload runs off the main thread; the loading observer in
                            // onViewCreated re-enables the buttons when loading turns false.
                            lifecycleScope.launch(Dispatchers.IO) {
                                viewModel.uploadAttachment(requireContext().contentResolver.openInputStream(attachmentItem.uri!!), getPicturesDirectoryPath(),
                                    attachmentItem, getFileName(attachmentItem.uri!!), getFileSize(attachmentItem.uri!!))
                            }
                        } else {
                            // A rejected file re-enables the buttons; in the forms section the
                            // caller is also sent the unchanged lists and status.
                            setButtonsEnabled(true)

                            if (requireArguments().getString("sectionName") == "forms_attachments") {
                                notifyListeners()
                            }
                        }
                    }
                } else {
                    // Reached when the list is null or empty.
                    binding.root.showSnackbarRes(R.string.error_message, true)
                }
            }

            // Result whose file uri is in data.data; a null intent or uri is ignored.
            3344 -> {
                if(data != null) {
                    val openFu = data.data

                    if(openFu != null) {
                        val name = getFileName(openFu)
                        if (isFileValid(openFu)) {
                            setButtonsEnabled(false)
                            // A form's file is kept on the device; the form sends it with the answers.
                            if (requireArguments().getString("sectionName") == "forms_attachments") {
                                // The stream is forced non-null, so a provider that returns null
                                // throws here; return skips the upload below.
                                lifecycleScope.launch { documentUploadCoroutine(this@AttachmentsBottomSheetDialog, requireContext().contentResolver.openInputStream(openFu)!!, name, openFu) }
                                return
                            }
                            lifecycleScope.launch(Dispatchers.IO) {
                                viewModel.uploadAttachment(requireContext().contentResolver.openInputStream(openFu), null, openFu, name, getFileSize(openFu))
                            }
                        } else {
                            setButtonsEnabled(true)
                            if (requireArguments().getString("sectionName") == "forms_attachments") {
                                notifyListeners()
                            }
                        }
                    }
                }
            }

            // Same check and upload as the branch above, without the forms-section handling.
            4321 -> {
                if(data != null){
                    val uSelected = data.data
                    if (uSelected != null) {
                        if (isFileValid(uSelected)) {
                            setButtonsEnabled(false)
                            lifecycleScope.launch(Dispatchers.IO) {
                                viewModel.uploadAttachment(requireContext().contentResolver.openInputStream(uSelected), null, uSelected, getFileName(uSelected), getFileSize(uSelected))
                            }
                        } else {
                            setButtonsEnabled(true)
                        }
                    }
                }
            }
        }
    }

    /**
     * Inflates from the fragment's context without attaching to container; the fragment shows the
     * returned root.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val layoutInflater = LayoutInflater.from(requireContext())
        binding = AttachmentsDialogBinding.inflate(layoutInflater)
        binding.viewModel = viewModel
        // The buttons by what they show: photo (camera, gallery), video, document, link, Drive link.
        binding.openButton.setOnClickListener(AttachmentOptionClickListener(this, 0))
        binding.saveButton.setOnClickListener(AttachmentOptionClickListener(this, 1))
        binding.editButton.setOnClickListener(AttachmentOptionClickListener(this, 2))
        binding.deleteButton.setOnClickListener(AttachmentOptionClickListener(this, 3))
        binding.shareButton.setOnClickListener(AttachmentOptionClickListener(this, 4))
        binding.downloadButton.setOnClickListener(AttachmentOptionClickListener(this, 5))

        viewModel.inputEnabled.observe(viewLifecycleOwner, {

        })

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // getInt yields 0 when a key is absent, so a missing limit arrives as 0.
        viewModel.imageCount = requireArguments().getInt("imagesLimit")
        viewModel.fileCount = requireArguments().getInt("documentsLimit")
        viewModel.attachmentLimit = requireArguments().getInt("formsAttachmentLimit")

        // The list is both stored and passed to updateSelection; a missing key leaves both
        // untouched.
        requireArguments().getParcelableArrayList<Attachment>("attachmentsList")?.let {
            viewModel.attachments.value = it
            viewModel.updateSelection(it)
        }

        requireArguments().getString("sectionName")?.let {
            viewModel.folderName.value = it
        }

        // An absent key leaves the links and the link limit as the view model set them.
        requireArguments().getParcelableArrayList<LinkData>("linksList")?.let {
            viewModel.links.value = it
            viewModel.updateLinkLimit(it)
        }

        requireArguments().getBoolean("hideLinks").let {
            viewModel.hideLinks.value = it
        }

        requireArguments().getBoolean("hideLinks").let {
            viewModel.hideLinks.value = it
        }

        // getBoolean gives false for an absent key, so showVideo is false unless the caller passes
        // it.
        requireArguments().getBoolean("showVideo").let {
            viewModel.showVideo.value = it
        }

        viewModel.imagesEnabled.observe(viewLifecycleOwner, { visible ->

        })

        viewModel.documentsVisible.observe(viewLifecycleOwner, {
            // GONE rather than INVISIBLE, so a hidden button takes no space in the sheet.
            binding.deleteButton.visibility = if (it) View.VISIBLE else View.GONE
        })

        // Buttons are disabled only when loading is exactly true; false and null both enable them.
        viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading == true) {
                setButtonsEnabled(false)
            } else {
                setButtonsEnabled(true)
            }
        }

        viewModel.linksVisible.observe(viewLifecycleOwner, {
            binding.shareButton.visibility = if (it) View.VISIBLE else View.GONE
        })

        // Success, success at max attachments and plain failure report to all three listeners and
        // close the sheet. Failure at max attachments reports but leaves the sheet open. The two
        // max-images events act only in the forms section.
        viewModel.eventChannel.observe(viewLifecycleOwner) {
            when (it) {
                is AttachmentsDialogState.ShowFailure -> {
                    // Here listeners are called status first, then attachments, then links;
                    // notifyListeners uses a different order.
                    val status = viewModel.status.value ?: ""
                    statusListener(status)
                    attachmentListener(viewModel.attachments.value ?: arrayListOf())
                    linkListener(viewModel.links.value ?: arrayListOf())
                    dismiss()
                }
                is AttachmentsDialogState.ShowFailureMaxAttachments -> {
                    val status = viewModel.status.value ?: ""
                    statusListener(status)
                    attachmentListener(viewModel.attachments.value ?: arrayListOf())
                    linkListener(viewModel.links.value ?: arrayListOf())
                }
                is AttachmentsDialogState.ShowFailureMaxImages -> {
                    if (requireArguments().getString("sectionName") == "forms_attachments") {
                        val status = viewModel.status.value ?: ""
                        statusListener(status)
                        attachmentListener(viewModel.attachments.value ?: arrayListOf())
                        linkListener(viewModel.links.value ?: arrayListOf())
                        dismiss()
                    }
                }
                is AttachmentsDialogState.ShowSuccess -> {
                    val status = viewModel.status.value ?: ""
                    statusListener(status)
                    attachmentListener(viewModel.attachments.value ?: arrayListOf())
                    linkListener(viewModel.links.value ?: arrayListOf())
                    dismiss()
                }
                is AttachmentsDialogState.ShowSuccessMaxAttachments -> {
                    val status = viewModel.status.value ?: ""
                    statusListener(status)
                    attachmentListener(viewModel.attachments.value ?: arrayListOf())
                    linkListener(viewModel.links.value ?: arrayListOf())
                    dismiss()
                }
                is AttachmentsDialogState.ShowSuccessMaxImages -> {
                    if (requireArguments().getString("sectionName") == "forms_attachments") {
                        val status = viewModel.status.value ?: ""
                        statusListener(status)
                        attachmentListener(viewModel.attachments.value ?: arrayListOf())
                        linkListener(viewModel.links.value ?: arrayListOf())
                        dismiss()
                    }
                }
            }
        }
        // A file kept for a form goes to the form, and the sheet closes.
        viewModel.pendingAttachment.observe(viewLifecycleOwner) {
            // Only the kept file is passed, not the view model's full list.
            attachmentListener(arrayListOf(it))
            dismiss()
        }
        viewModel.videoVisible.observe(viewLifecycleOwner, {

        })
    }

    /**
     * Returns 0 when the provider gives no descriptor; the descriptor is closed right after its
     * length is read.
     */
    private fun getFileSize(uri: Uri): Long {
        val descriptor = requireContext().contentResolver.openAssetFileDescriptor(uri, "r")
        val size = descriptor?.length ?: 0L
        descriptor?.close()
        return size
    }

    /**
     * Prefers the provider's _display_name column, then the last segment of the uri path, then an
     * empty string. Example: a uri with path /docs/report.pdf and no name column gives report.pdf.
     */
    fun getFileName(uri: Uri): String {
        val cursor = requireContext().contentResolver.query(uri, null, null, null, null)
        // use closes the cursor even if reading throws; a cursor with no rows or no such column
        // yields null.
        val result: String? = cursor?.use {
            val fileIndex: Int = it.getColumnIndex("_display_name")
            if (fileIndex >= 0 && it.moveToFirst()) it.getString(fileIndex) else null
        }
        val fileName = uri.path?.let { File(it).name }
        return result ?: fileName ?: ""
    }

    /**
     * Checks type before size, so an unsupported file reports only the type error even when it is
     * also too large. Each failure shows a snackbar on the activity's window and sets
     * errorMessage.
     */
    fun isFileValid(uri: Uri): Boolean {
        var typeFound = false
        val assetFileDescriptor = requireContext().contentResolver.openAssetFileDescriptor(uri, "r")
        val fileLength = assetFileDescriptor?.length
        assetFileDescriptor?.close()

        val mimeType = requireContext().contentResolver.getType(uri)
        // The extension comes from the provider's MIME type when there is one, else from the uri
        // string; a MIME type with no known extension gives an empty extension.
        val fileExtension = if (mimeType != null) {
            MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType) ?: ""
        } else {
            MimeTypeMap.getFileExtensionFromUrl(uri.toString())
        }

        // A type's extensions count only if they do not map back to LINK or UNDEFINED; the first
        // match ends the search.
        attachment@ for (attachmentType in AttachmentType.values()) {
            val supportedFiletypes = attachmentType.extensions.filter { type ->
                val value = AttachmentType.fromExtension(type)
                !(value == AttachmentType.LINK || value == AttachmentType.UNDEFINED)
            }
            if (supportedFiletypes.contains(fileExtension)) {
                typeFound = true
                break@attachment
            }
        }

        if(!typeFound){
            this.activity?.window?.decorView?.let { view ->
                view.showSnackbarRes(R.string.file_type_not_supported, true)
            }
            viewModel.errorMessage.value = getString(R.string.file_type_not_supported)
            return false
        }

        // A length that could not be read is rejected too. Example: a 250000000-byte file exceeds
        // 200000000 and is refused, while a 150000000-byte one passes.
        return if (fileLength == null || fileLength > 200000000) {
            this.activity?.window?.decorView?.let { view ->
                view.showSnackbarRes(R.string.file_too_large, true)
            }
            viewModel.errorMessage.value = getString(R.string.file_too_large)
            false
        } else {
            true
        }
    }

    /**
     * Enables or disables the six option buttons together, so no second pick starts while one is
     * pending.
     */
    fun setButtonsEnabled(enabled: Boolean) {
        binding.openButton.isEnabled = enabled
        binding.editButton.isEnabled = enabled
        binding.saveButton.isEnabled = enabled
        binding.deleteButton.isEnabled = enabled
        binding.shareButton.isEnabled = enabled
        binding.downloadButton.isEnabled = enabled
    }

    /**
     * Reports the view model's current lists and status without changing them, in the order
     * attachments, links, then status.
     */
    fun notifyListeners() {
        attachmentListener(viewModel.attachments.value ?: arrayListOf())
        linkListener(viewModel.links.value ?: arrayListOf())
        val status = viewModel.status.value ?: ""
        statusListener(status)
    }

    /** The view model, under the name the upload coroutines use. */
    val attachmentsViewModel: AttachmentsDialogViewModel get() = viewModel

    /**
     * Its getFileSize reaches the private instance method, so code holding only the dialog can ask
     * for a size.
     */
    companion object {
        /** The size of the picked file, as the upload coroutines ask it. */
        @JvmStatic
        fun getFileSize(dialog: AttachmentsBottomSheetDialog, uri: Uri): Long = dialog.getFileSize(uri)
    }
}
