/*
 * Records the file name under mediaId, then asks the attachments repository for an upload target
 * under chat_threads and handles each state from the returned flow of flows. A fail state marks
 * the media failed. A url state stores the destination and server path, then streams the file
 * there, or marks the media failed when there is no stream.
 */
package app.chat.actions

import com.branelor.attachments.provider.repository.models.CreateAttachmentRequestDTO
import com.branelor.chat.ui.MessagesThreadViewModel
import kotlinx.coroutines.flow.Flow
import java.io.InputStream

suspend fun MessagesThreadViewModel.uploadAttachment(
    mediaFileName: String,
    mediaSize: Long,
    mediaInputStream: InputStream?,
    mediaId: String,
) {
    _threadAttachmentsSync.setFileName(mediaId, mediaFileName)
    // The MIME type is derived from the file name alone.
    attachmentsRepository.upload(
        "chat_threads",
        CreateAttachmentRequestDTO(mediaFileName, resolveMimeType(mediaFileName))
    ).collect(object : kotlinx.coroutines.flow.FlowCollector<Flow<UploadAttachmentResponseState>> {
        override suspend fun emit(value: Flow<UploadAttachmentResponseState>) {
            // Each inner flow is fully collected before the outer flow continues.
            value.collect(object : kotlinx.coroutines.flow.FlowCollector<UploadAttachmentResponseState> {
                override suspend fun emit(value: UploadAttachmentResponseState) {
                    when (value) {
                        is UploadAttachmentResponseState.fail -> {
                            _threadAttachmentsSync.sendUploadFailed(mediaId)
                        }
                        is UploadAttachmentResponseState.url -> {
                            // The destination is stored even when the stream turns out to be null.
                            _threadAttachmentsSync.setUploadDestination(
                                mediaId,
                                value.uploadDestination,
                                value.serverPath
                            )
                            if (mediaInputStream == null) {
                                _threadAttachmentsSync.sendUploadFailed(mediaId)
                                // This returns only from the current emit, so later states are
                                // still collected.
                                return
                            }
                            _threadAttachmentsSync.uploadFile(
                                mediaId,
                                value.uploadDestination,
                                mediaSize,
                                mediaInputStream!!,
                                resolveMimeType(mediaFileName)
                            )
                        }
                    }
                }

            })
        }

    })
}
