package app.chat.actions

import androidx.lifecycle.MutableLiveData
import attachments.AttachmentRepository
import com.branelor.attachments.provider.domain.Attachment
import java.io.InputStream

/**
 * The uploads of a thread's next message: each file, known by its media id, gets an upload
 * address, then its bytes are put there; a finished upload is published as an attachment.
 */
class ThreadAttachmentsSync(
    private val repository: AttachmentRepository,
    private val uploaded: MutableLiveData<Attachment>,
    private val failed: MutableLiveData<String>
) {
    private val destinations = HashMap<String, Pair<String, String>>()
    private val names = HashMap<String, String>()

    fun sendUploadFailed(mediaId: String) {
        failed.postValue(mediaId)
    }

    fun setUploadDestination(mediaId: String, uploadDestination: String, serverPath: String) {
        destinations[mediaId] = uploadDestination to serverPath
    }

    fun setFileName(mediaId: String, fileName: String) {
        names[mediaId] = fileName
    }

    fun uploadFile(mediaId: String, uploadDestination: String, size: Long, stream: InputStream, mimeType: String) {
        if (repository.putFile(uploadDestination, stream, mimeType)) {
            val serverPath = destinations[mediaId]?.second.orEmpty()
            uploaded.postValue(
                Attachment(
                    id = serverPath.substringAfterLast('/'),
                    public_url = serverPath,
                    fileName = names[mediaId].orEmpty(),
                    mime_type = mimeType,
                    size = size
                )
            )
        } else {
            sendUploadFailed(mediaId)
        }
    }
}
