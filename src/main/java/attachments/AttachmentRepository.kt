package attachments

import app.chat.actions.UploadAttachmentResponseState
import com.branelor.attachments.provider.repository.models.CreateAttachmentRequestDTO
import com.branelor.attachments.provider.repository.models.CreateAttachmentResponse
import app.prefs.SuccessState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.InputStream

/**
 * Uploads files attached to posts, submissions and messages: the files API first gives the new
 * attachment its upload address, then the file's bytes are put there.
 */
class AttachmentRepository(
    private val api: AttachmentsApi,
    private val client: OkHttpClient
) {
    /**
     * Emits one flow of the request's outcome: the upload address and the public one, or a failure.
     */
    fun upload(folderName: String, request: CreateAttachmentRequestDTO): Flow<Flow<UploadAttachmentResponseState>> = flow {
        val result = com.bumptech.glide.d_2.V { api.createAttachment(folderName, request) }
        val response: CreateAttachmentResponse? = (result as? SuccessState)?.data
        emit(
            flowOf(
                if (response?.presigned_url.isNullOrEmpty()) {
                    UploadAttachmentResponseState.fail
                } else {
                    UploadAttachmentResponseState.url(
                        response!!.presigned_url!!,
                        response.public_url.orEmpty(),
                        response.id.orEmpty()
                    )
                }
            )
        )
    }.flowOn(Dispatchers.IO)

    /**
     * Asks the files API for an upload address for each of the attachments, in the endpoint's folder.
     */
    fun requestAttachments(endpoint: String, attachmentIds: List<String>): Flow<Flow<UploadAttachmentResponseState>> = flow {
        for (id in attachmentIds) emitAll(upload(endpoint, CreateAttachmentRequestDTO(id)))
    }

    /**
     * Deletes each of the attachments from the endpoint's folder of the files API; emits whether
     * the server took each request.
     */
    fun delete(endpoint: String, attachmentIds: List<String>): Flow<Boolean> = flow {
        for (id in attachmentIds) {
            emit(runCatching { api.deleteAttachment(endpoint, id).isSuccessful }.getOrDefault(false))
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Puts the file's bytes at its upload address; true once the server took them.
     */
    fun putFile(uploadDestination: String, stream: InputStream, mimeType: String): Boolean = try {
        val body = stream.use { it.readBytes() }.toRequestBody(mimeType.toMediaTypeOrNull())
        client.newCall(Request.Builder().url(uploadDestination).put(body).build()).execute().use { it.isSuccessful }
    } catch (e: Exception) {
        false
    }
}
