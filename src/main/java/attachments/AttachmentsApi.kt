package attachments

import com.branelor.attachments.provider.repository.models.CreateAttachmentRequestDTO
import com.branelor.attachments.provider.repository.models.CreateAttachmentResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The files API (files_url): a new attachment of a folder gets an address to upload it to and the
 * address it is read from; an attachment taken off again is deleted there.
 */
interface AttachmentsApi {
    @POST("v1/{folderName}/attachments")
    suspend fun createAttachment(
        @Path("folderName") folderName: String,
        @Body body: CreateAttachmentRequestDTO
    ): Response<CreateAttachmentResponse>

    @DELETE("v1/{folderName}/attachments/{id}")
    suspend fun deleteAttachment(
        @Path("folderName") folderName: String,
        @Path("id") id: String
    ): Response<Unit>
}
