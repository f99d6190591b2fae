/*
 * Keeps the state of an attachments dialog, which is the picked files, the links, the limit flags
 * and one-shot events, as LiveData for the screen to observe. uploadAttachment chooses a path by
 * folder name first and then by item type. Under a folder starting with "forms_attachments",
 * images and documents stay on the device and become the pending attachment. Elsewhere, images and
 * Uri items get an upload address from the repository, addUploaded puts their bytes there, and the
 * outcome is posted to eventChannel. addLink caps links through updateLinkLimit, and
 * updateSelection sets imagesOnly and canSubmit from the caller-set imageCount and fileCount.
 */
package com.branelor.attachments

import android.graphics.BitmapFactory
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import attachment.AttachmentType
import app.attachments.AttachmentDialogs
import com.branelor.attachments.provider.domain.Attachment
import com.branelor.attachments.provider.repository.models.CreateAttachmentRequestDTO
import com.branelor.palmsc.R
import app.core.common.BaseFlowViewModel
import app.core.common.saveBitmapAsJpeg
import app.attachments.dialog.AttachmentsState
import app.attachments.dialog.CountFilesCoroutine
import app.attachments.dialog.DocumentAttachment
import app.attachments.dialog.LinkData
import app.attachments.dialog.VideoAttachment
import app.imageeditor.tasks.AttachmentItem
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import app.chat.actions.UploadAttachmentResponseState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.prefs.isPositive
import app.prefs.isZero
import attachments.AttachmentRepository

class AttachmentsDialogViewModel(
    private val repository: AttachmentRepository,
    private val mapper: AttachmentDialogs,
) : BaseFlowViewModel<AttachmentsState>() {

    /**
     * Uploaded attachments. addUploaded replaces the whole list with a copy that holds the new
     * item, so observers receive a new value.
     */
    private val _attachments = MutableLiveData<ArrayList<Attachment>>()
    val attachments: MutableLiveData<ArrayList<Attachment>>
        get() = _attachments

    /**
     * Set only for images and documents kept under a forms folder; these are not added to
     * attachments.
     */
    private val _pendingAttachment = MutableLiveData<Attachment>()
    val pendingAttachment: LiveData<Attachment>
        get() = _pendingAttachment

    /**
     * Only its sign is read here. When it is positive, notifyIfDuplicate shows no message once
     * more than 10 attachments exist.
     */
    var attachmentLimit = 0

    private val _imagesOnly = MutableLiveData(false)
    val imagesOnly: LiveData<Boolean>
        get() = _imagesOnly

    /**
     * When positive, updateSelection sets imagesOnly to whether exactly this many selected items
     * are images.
     */
    var imageCount = 0
    /**
     * When positive, canSubmit requires exactly this many selected items. With both counts zero,
     * any non-empty selection can be submitted.
     */
    var fileCount = 0

    /**
     * Starts empty and is changed in place by addLink; each new link is announced through
     * linkAdded and status.
     */
    val links = MutableLiveData<ArrayList<LinkData>>(arrayListOf())

    private val _linkAdded = MutableLiveData<LinkData>()
    val linkAdded: LiveData<LinkData>
        get() = _linkAdded

    private val _linkLimitReached = MutableLiveData(false)
    val linkLimitReached: LiveData<Boolean>
        get() = _linkLimitReached

    /**
     * A value starting with "forms_attachments" keeps images and documents local; a null value
     * uploads under an empty folder name.
     */
    val folderName = MutableLiveData<String>()

    val isUploading = MutableLiveData<Boolean>()

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean>
        get() = _loading

    private val _canSubmit = MutableLiveData(false)
    val canSubmit: LiveData<Boolean>
        get() = _canSubmit

    private val _inputEnabled = MutableLiveData(true)
    val inputEnabled: LiveData<Boolean>
        get() = _inputEnabled

    private val _hasError = MutableLiveData(false)
    val hasError: LiveData<Boolean>
        get() = _hasError

    /**
     * Holds the string resource id passed to showErrorMessage or showSuccessMessage.
     */
    private val _messageEvent = MutableLiveData<Any?>()
    val messageEvent: LiveData<Any?>
        get() = _messageEvent

    /**
     * Carries a picked video's file name, or ShowSuccess or ShowFailure after an upload attempt.
     */
    private val _eventChannel = MutableLiveData<Any?>()
    val eventChannel: LiveData<Any?>
        get() = _eventChannel

    val hideLinks = MutableLiveData(false)

    val showVideo = MutableLiveData(false)

    /** The link buttons show unless the caller hid them. */
    val linksVisible: LiveData<Boolean> = hideLinks.map { !it }

    /** The video button shows only when the caller asked for it. */
    val videoVisible: LiveData<Boolean>
        get() = showVideo

    /** Images can be added until the attachments limit is reached, documents until theirs is. */
    val imagesLimitReached: LiveData<Boolean> by lazy { getStateFlow().map { it.attachmentsLimitReached }.asLiveData() }

    /**
     * Built on imagesLimitReached, so it is created on first access in the same way.
     */
    val imagesEnabled: LiveData<Boolean> by lazy { imagesLimitReached.map { !it } }

    /**
     * Documents show while the state's docsLimitReached flag is false.
     */
    val documentsVisible: LiveData<Boolean> by lazy { getStateFlow().map { !it.docsLimitReached }.asLiveData() }

    private val _status = MutableLiveData<String>()
    /** The url of the link added last, handed to the caller's link listener. */
    val status: LiveData<String>
        get() = _status

    /** The limit flags, under the names the sheet's coroutines read them by. */
    val mutableAttachmentsState: MutableStateFlow<AttachmentsState> get() = getStateFlow()
    /**
     * A read-only view of the same flow that mutableAttachmentsState exposes.
     */
    val attachmentsState: StateFlow<AttachmentsState> get() = getStateFlow()

    /** The message of the file the dialog rejected last. */
    val errorMessage = MutableLiveData<String>()


    /**
     * The initial value of the state flow; both constructor flags are false.
     */
    override fun loadData(): AttachmentsState {
        return AttachmentsState(false, false)
    }

    /**
     * A link is added only while fewer than 10 exist, and the second check runs after the add.
     * Example: with 9 links, the add makes 10 and linkLimitReached turns true at once. At 10, the
     * link is dropped and only the flag is refreshed.
     */
    fun addLink(link: LinkData) {
        if (!updateLinkLimit(links.value)) {
            links.value?.add(link)
            _linkAdded.value = link
            _status.value = link.url
            _canSubmit.value = true
        }

        updateLinkLimit(links.value)
    }

    /**
     * Matches by fileName only. A name already in attachments shows the "already added" error, and
     * a new name shows the forms success message. A null list counts as having no match.
     */
    private fun notifyIfDuplicate(attachment: Attachment) {
        // Over the limit no message is shown
        if (attachmentLimit.isPositive() && (attachments.value?.count() ?: 0) > 10) {
            return
        }

        if (attachments.value?.any { it.fileName == attachment.fileName } == true) {
            showErrorMessage(R.string.attachment_already_added)
        } else {
            showSuccessMessage(R.string.forms_success_message)
        }
    }

    /**
     * Items whose type is not listed here are ignored. fileSize must be non-null on the forms
     * paths, where it is read with !!.
     */
    fun uploadAttachment(
        inputStream: InputStream? = null,
        filePath: String?,
        attachmentItem: Any,
        fileName: String,
        fileSize: Long?
    ) {

        // Forms folders send nothing to the repository; the result goes to pendingAttachment
        // instead of attachments.
        if (folderName.value?.startsWith("forms_attachments") == true) {
            if (attachmentItem is AttachmentItem) {
                val url = attachmentItem.uri.toString()

                if (inputStream != null) {
                    // The decoded bitmap goes to saveBitmapAsJpeg under filePath (empty when
                    // null). public_url stays the picked uri.
                    val bitmap = BitmapFactory.decodeStream(inputStream)
                    bitmap.saveBitmapAsJpeg(fileName, filePath.orEmpty())
                }

                val attachment = Attachment(
                    fileName = fileName,
                    mime_type = getMimeType(fileName),
                    public_url = url,
                    size = fileSize!!,
                )
                _pendingAttachment.value = attachment
                notifyIfDuplicate(attachment)
            } else if (attachmentItem is DocumentAttachment) {

                if (inputStream != null) {
                    // The bytes are copied to filePath/fileName, and that same path becomes
                    // public_url.
                    saveStreamToFile(inputStream, "$filePath/$fileName")
                }

                val attachment = Attachment(
                    fileName = fileName, mime_type = getMimeType(fileName),
                    public_url = "$filePath/$fileName",
                    size = fileSize!!,
                )
                _pendingAttachment.value = attachment
                notifyIfDuplicate(attachment)
            }
        } else if (attachmentItem is AttachmentItem) {
            val url = attachmentItem.uri.toString()
            val localFolderName = folderName.value ?: ""
            // upload returns a flow. Each emission is handled in onEach, which is launched in
            // viewModelScope and so stops when the view model is cleared.
            val attachment = repository.upload(
                folderName = localFolderName,
                CreateAttachmentRequestDTO(
                    fileName,
                    getMimeType(fileName),
                    url
                )
            )

            attachment.onEach {
                if (inputStream != null) {
                    val bitmap = BitmapFactory.decodeStream(inputStream)
                    bitmap.saveBitmapAsJpeg(fileName, filePath.orEmpty())
                }
                // The saved JPEG is put at the upload address, as the documents' bytes are.
                val saved = File(filePath.orEmpty() + File.separator + fileName)
                // If no JPEG file exists at that path, a null stream is passed, and addUploaded
                // posts ShowFailure.
                addUploaded(it.first(), saved.takeIf { file -> file.isFile }?.inputStream(), fileName, fileSize)
            }.launchIn(viewModelScope)
        } else if (attachmentItem is Uri) {
            // A picked document or video: the files API gives it an upload address, its bytes are
            // put there, and it joins the attachments handed back to the caller.
            viewModelScope.launch {
                // Only the first emitted list and its first state are used. Unlike the image
                // request, this request carries no uri.
                val state = repository.upload(folderName.value.orEmpty(), CreateAttachmentRequestDTO(fileName, getMimeType(fileName)))
                    .first().first()
                addUploaded(state, inputStream, fileName, fileSize)
            }
        } else if (attachmentItem is VideoAttachment) {
            viewModelScope.launch {
                // Videos are not uploaded here; only the file name is posted for the observer.
                _eventChannel.value = fileName
            }
        } else if (attachmentItem is DocumentAttachment) {
            // Outside forms folders a document is only saved locally. No attachment, message or
            // event follows.
            viewModelScope.launch {
                if (inputStream != null) {
                    saveStreamToFile(inputStream, "$filePath/$fileName")
                }
            }
        }
    }

    /**
     * Puts the file's bytes at the upload address the files API gave it ([state]); once there, it
     * joins the attachments handed back to the caller.
     */
    private suspend fun addUploaded(state: UploadAttachmentResponseState, inputStream: InputStream?, fileName: String, fileSize: Long?) {
        val mimeType = getMimeType(fileName)
        // && short-circuits, so putFile runs only for a url state that has a stream, and it runs
        // on the IO dispatcher.
        val uploaded = state is UploadAttachmentResponseState.url && inputStream != null &&
            withContext(Dispatchers.IO) { repository.putFile(state.uploadDestination, inputStream, mimeType) }
        if (uploaded) {
            // The cast is repeated because the smart cast does not carry out of the combined
            // condition. It holds because uploaded can be true only for a url state.
            state as UploadAttachmentResponseState.url
            // A null list counts as empty, and a null fileSize is stored as 0.
            _attachments.value = ArrayList(_attachments.value.orEmpty()).apply {
                add(Attachment(id = state.id, endpoint = state.uploadDestination, public_url = state.serverPath,
                    fileName = fileName, mime_type = mimeType, size = fileSize ?: 0L))
            }
            _eventChannel.value = AttachmentsDialogState.ShowSuccess
        } else {
            _eventChannel.value = AttachmentsDialogState.ShowFailure
        }
    }

    /**
     * use closes both streams even when copying throws; the exception still reaches the caller. An
     * existing file at outputPath is overwritten.
     */
    private fun saveStreamToFile(inputStream: InputStream, outputPath: String) {
        inputStream.use { input ->
            FileOutputStream(File(outputPath)).use { output ->
                input.copyTo(output)
            }
        }
    }

    private fun getMimeType(fileName: String): String {
        // Takes the text after the last dot. With no dot, lastIndexOf gives -1, so the whole name
        // is used. Example: "scan.PDF" gives "PDF", and "notes" gives "notes".
        val extension = fileName.substring(fileName.lastIndexOf('.') + 1)
        return MimeTypeMap.getSingleton()
            .getMimeTypeFromExtension(extension) ?: "application/octet-stream"
    }

    /**
     * Example: with imageCount 2, a selection of two images and one PDF has 2 image items, so
     * imagesOnly is true. With fileCount 3, the same three items make canSubmit true.
     */
    fun updateSelection(selection: ArrayList<Attachment>?) {
        if (imageCount.isPositive()) {
            _imagesOnly.value =
                (selection?.filter { AttachmentType.fromFeatureName(it.mime_type) == AttachmentType.IMAGE }?.size
                    ?: 0) == imageCount
        }
        if (fileCount.isPositive()) {
            // CountFilesCoroutine gets this view model and the selection, and it runs alongside
            // the canSubmit update.
            viewModelScope.launch { CountFilesCoroutine(this@AttachmentsDialogViewModel, selection).run() }
            viewModelScope.launch {
                _canSubmit.value = (selection?.size ?: 0) == fileCount
            }
        }

        if (imageCount.isZero() && fileCount.isZero()) {
            viewModelScope.launch {
                _canSubmit.value = !selection.isNullOrEmpty()
            }
        }
    }

    /**
     * Returns true and sets the flag once there are 10 or more links; a null list counts as 0.
     * Example: 9 gives false, and 10 gives true.
     */
    fun updateLinkLimit(links: ArrayList<LinkData>?): Boolean {
        val linkCount = links?.count() ?: 0

        if (linkCount < 10) {
            _linkLimitReached.value = false
        } else {
            _linkLimitReached.value = true
            return true
        }

        return false
    }

    fun showErrorMessage(stringRes: Int) {
        // postValue may be called from any thread. The message itself is set later, inside the
        // launched coroutine.
        _loading.postValue(false)
        viewModelScope.launch {
            // hasError is set before the message, so an observer of messageEvent already sees the
            // matching flag.
            _hasError.value = true
            _messageEvent.value = stringRes
        }
    }

    fun showSuccessMessage(stringRes: Int) {
        // Mirrors showErrorMessage but clears hasError.
        _loading.postValue(false)
        viewModelScope.launch {
            _hasError.value = false
            _messageEvent.value = stringRes
        }
    }
}
