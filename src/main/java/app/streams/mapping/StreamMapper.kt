/*
 * Turns nullable network DTOs for class stream posts into domain objects, replacing missing
 * strings with empty text and missing lists with empty lists. toStreamList drops items whose type
 * name matches no StreamType constant and passes each remaining item to toStreamDomain.
 * toStreamDomain decodes the raw JSON message with Gson into a type-specific DTO, prefers
 * translated name and instructions when they are non-empty, and maps attachments through
 * toAttachment. toTranslatedPost is a separate flat mapping. The class holds no state, so calls
 * can come in any order.
 */
package app.streams.mapping

import app.prefs.orFalse
import app.prefs.unboxInt
import app.rooms.streams2.StreamAssessmentSubmission
import app.rooms.streams2.StreamAssignmentSubmission
import com.branelor.attachments.provider.domain.Attachment
import com.branelor.rooms.streams.provider.domain.AssessmentSubmissionStatus
import com.branelor.rooms.streams.provider.domain.AssignmentSubmissionStatus
import com.branelor.rooms.streams.provider.domain.PostedBy
import com.branelor.rooms.streams.provider.domain.StreamDomain
import com.branelor.rooms.streams.provider.domain.StreamList
import com.branelor.rooms.streams.provider.domain.StreamMessage
import com.branelor.rooms.streams.provider.domain.StreamType
import com.branelor.rooms.streams.provider.domain.TranslatedPost
import com.branelor.rooms.streams.provider.remote.AttachmentDTO
import com.branelor.rooms.streams.provider.remote.PostedByDTO
import com.branelor.rooms.streams.provider.remote.StreamDTO
import com.branelor.rooms.streams.provider.remote.StreamListDTO
import com.branelor.rooms.streams.provider.remote.StreamMessageDTO
import com.branelor.rooms.streams.provider.remote.TranslatedStreamPostResponseDTO
import com.google.gson.Gson
import com.google.gson.JsonObject

/**
 * Has no fields, so any instance gives the same results.
 */
class StreamMapper {
 
    /**
     * A null dto still yields an Attachment, with every string field empty.
     */
    fun toAttachment(dto: AttachmentDTO?): Attachment = Attachment(
        id = dto?.id.orEmpty(),
        public_url = dto?.url.orEmpty(),
        fileName = dto?.fileName.orEmpty(),
        mime_type = dto?.mimeType.orEmpty(),
        isFlagged = dto?.isFlagged.orFalse()
    )
 
    fun toStreamDomain(dto: StreamDTO?): StreamDomain {
        // A null dto, or a type name that matches no constant, makes valueOf throw
        // IllegalArgumentException; toStreamList filters its items beforehand so this does not
        // happen for them.
        val streamType = StreamType.valueOf(dto?.streamType.orEmpty())
        val id = dto?.id.orEmpty()
 
        // An empty JsonObject in place of a missing message stops Gson.fromJson from returning
        // null, which would fail on the first field access below.
        val message = dto?.message ?: JsonObject()
        // Used for the text substitutions below and also passed unchanged into
        // StreamDomain.translated.
        val translatedContentDTO = dto?.translatedContentDTO
 
        // Translated text, when present and non-empty, replaces the original text.
        val streamMessage: StreamMessage = when (streamType) {
            StreamType.STREAM_TYPE_ANNOUNCEMENT -> {
                // A new Gson instance is built on each call, here and in the other branches.
                val streamAnnouncementDTO = Gson().fromJson(
                    message,
                    StreamMessageDTO.StreamAnnouncementDTO::class.java
                )
                // For body "Hello" and translated instructions "Hola", the takeIf check fails, so
                // the elvis gives "Hola". If the translated instructions are null or "", "Hello"
                // is kept.
                StreamMessage.StreamAnnouncement(
                    streamAnnouncementDTO.id.orEmpty(),
                    streamAnnouncementDTO.termId.orEmpty(),
                    streamAnnouncementDTO.classId.orEmpty(),
                    streamAnnouncementDTO.state.orEmpty(),
                    streamAnnouncementDTO.links ?: emptyList(),
                    streamAnnouncementDTO.districtId.orEmpty(),
                    streamAnnouncementDTO.createdAt.orEmpty(),
                    streamAnnouncementDTO.scheduledAt.orEmpty(),
                    streamAnnouncementDTO.updatedAt.orEmpty(),
                    streamAnnouncementDTO.deletedAt.orEmpty(),
                    streamAnnouncementDTO.attachments?.map { toAttachment(it) }
                        ?: emptyList(),
                    streamAnnouncementDTO.body.orEmpty()
                        .takeIf { translatedContentDTO?.instructions.isNullOrEmpty() }
                        ?: translatedContentDTO?.instructions.orEmpty(),
                    streamAnnouncementDTO.googleClassroomId.orEmpty()
                )
            }
 
            StreamType.STREAM_TYPE_ASSIGNMENT -> {
                val assignmentMessageDTO = Gson().fromJson(
                    message,
                    StreamMessageDTO.StreamAssignmentDTO::class.java
                )
                // Compares the raw title, before any orEmpty default. With title "Essay" and
                // translated name "Ensayo" this is true. With a null translated name it is always
                // false, whatever the title.
                val titlesAreDifferent =
                    assignmentMessageDTO.title != translatedContentDTO?.name && translatedContentDTO?.name != null
                StreamMessage.StreamAssignment(
                    assignmentMessageDTO.id.orEmpty(),
                    assignmentMessageDTO.termId.orEmpty(),
                    assignmentMessageDTO.classId.orEmpty(),
                    assignmentMessageDTO.state.orEmpty(),
                    assignmentMessageDTO.links ?: emptyList(),
                    assignmentMessageDTO.districtId.orEmpty(),
                    assignmentMessageDTO.createdAt.orEmpty(),
                    assignmentMessageDTO.scheduledAt.orEmpty(),
                    assignmentMessageDTO.updatedAt.orEmpty(),
                    assignmentMessageDTO.deletedAt.orEmpty(),
                    assignmentMessageDTO.attachments?.map { toAttachment(it) }
                        ?: emptyList(),
                    assignmentMessageDTO.dueDate.orEmpty(),
                    assignmentMessageDTO.fileRequired.orFalse(),
                    assignmentMessageDTO.instructions.orEmpty()
                        .takeIf { translatedContentDTO?.instructions.isNullOrEmpty() }
                        ?: translatedContentDTO?.instructions.orEmpty(),
                    assignmentMessageDTO.maxPoints.orEmpty(),
                    assignmentMessageDTO.title.orEmpty()
                        .takeIf { translatedContentDTO?.name.isNullOrEmpty() }
                        ?: translatedContentDTO?.name.orEmpty(),
                    (assignmentMessageDTO.submissions?.firstOrNull()
                        ?: assignmentMessageDTO.submission).let {
                        // it is the first entry of submissions, or the single submission field
                        // when that list is null or empty. If both are missing, it is null and
                        // every field takes its default. An unknown status string, where valueOf
                        // throws inside runCatching, falls back to SUBMISSION_STATUS_UNSPECIFIED,
                        // the same as a missing one.
                        StreamAssignmentSubmission(
                            it?.arn.orEmpty(),
                            it?.reviewed.orFalse(),
                            it?.turnedIn.orFalse(),
                            it?.grade.orEmpty(),
                            it?.status?.let { status ->
                                runCatching { AssignmentSubmissionStatus.valueOf(status) }.getOrNull()
                            } ?: AssignmentSubmissionStatus.SUBMISSION_STATUS_UNSPECIFIED
                        )
                    },
                    titlesAreDifferent,
                    assignmentMessageDTO.googleClassroomId.orEmpty(),
                    assignmentMessageDTO.alternateLink.orEmpty()
                )
            }
 
            // Same shape as the assignment branch, but the title comes from name and the extra
            // fields are dueOn, totalPoints and questionCount. This branch has no
            // googleClassroomId and no alternateLink.
            StreamType.STREAM_TYPE_ASSESSMENT -> {
                val streamAssessmentDTO =
                    Gson().fromJson(message, StreamMessageDTO.StreamAssessmentDTO::class.java)
                // Same rule as for assignments, applied to name: it is true only when a non-null
                // translated name differs from the raw name.
                val titlesAreDifferent =
                    streamAssessmentDTO.name != translatedContentDTO?.name && translatedContentDTO?.name != null
                StreamMessage.StreamAssessment(
                    streamAssessmentDTO.id.orEmpty(),
                    streamAssessmentDTO.termId.orEmpty(),
                    streamAssessmentDTO.classId.orEmpty(),
                    streamAssessmentDTO.state.orEmpty(),
                    streamAssessmentDTO.links ?: emptyList(),
                    streamAssessmentDTO.districtId.orEmpty(),
                    streamAssessmentDTO.createdAt.orEmpty(),
                    streamAssessmentDTO.scheduledAt.orEmpty(),
                    streamAssessmentDTO.updatedAt.orEmpty(),
                    streamAssessmentDTO.deletedAt.orEmpty(),
                    streamAssessmentDTO.attachments?.map { toAttachment(it) }
                        ?: emptyList(),
                    streamAssessmentDTO.name.orEmpty()
                        .takeIf { translatedContentDTO?.name.isNullOrEmpty() }
                        ?: translatedContentDTO?.name.orEmpty(),
                    streamAssessmentDTO.instructions.orEmpty()
                        .takeIf { translatedContentDTO?.instructions.isNullOrEmpty() }
                        ?: translatedContentDTO?.instructions.orEmpty(),
                    streamAssessmentDTO.dueOn.orEmpty(),
                    streamAssessmentDTO.totalPoints.orEmpty(),
                    streamAssessmentDTO.questionCount.orEmpty(),
                    (streamAssessmentDTO.submissions?.firstOrNull()
                        ?: streamAssessmentDTO.submission).let {
                        // Uses the same choice between the submissions list and the single
                        // submission, and the same fallback for a missing or unknown status. The
                        // fields are submittedOn, gradedOn and grade.
                        StreamAssessmentSubmission(
                            it?.submittedOn.orEmpty(),
                            it?.gradedOn.orEmpty(),
                            it?.grade.orEmpty(),
                            it?.status?.let { status ->
                                runCatching { AssessmentSubmissionStatus.valueOf(status) }.getOrNull()
                            } ?: AssessmentSubmissionStatus.SUBMISSION_STATUS_UNSPECIFIED
                        )
                    },
                    titlesAreDifferent,
                )
            }
 
            // The message JSON is not decoded in this case. All thirteen announcement fields are
            // filled with empty strings or empty lists.
            StreamType.STREAM_TYPE_UNSPECIFIED -> {
                // Questions are mapped to an empty announcement
                StreamMessage.StreamAnnouncement("", "", "", "", emptyList(), "", "", "", "", "", emptyList(), "", "")
            }
        }
        val streamObjectId = dto?.streamObjectId.orEmpty()
        val classId = dto?.classId.orEmpty()
        val districtId = dto?.districtId.orEmpty()
        // A default PostedByDTO stands in for a missing author, so the orEmpty calls below give
        // empty names, staff id and avatar URL.
        val postedByDTO = dto?.postedBy ?: PostedByDTO()
        val postedBy = PostedBy(
            postedByDTO.firstName.orEmpty(),
            postedByDTO.lastName.orEmpty(),
            postedByDTO.staffId.orEmpty(),
            postedByDTO.avatarUrl.orEmpty()
        )
        val termId = dto?.termId.orEmpty()
 
        // termId goes into the field named term, and translated carries the raw translation DTO
        // rather than the substituted text.
        return StreamDomain(
            id = id, type = streamType, message = streamMessage,
            streamObjectId = streamObjectId, classId = classId,
            districtId = districtId, postedBy = postedBy, term = termId,
            translated = translatedContentDTO
        )
    }
 
    fun toStreamList(dto: StreamListDTO?): StreamList {
        // When meta or totalPages is missing, the list reports one page.
        val totalPages = dto?.meta?.totalPages?.toInt() ?: 1
        val totalItems = dto?.meta?.totalItems?.toInt().unboxInt()
 
        // Holds the names of all StreamType constants, including STREAM_TYPE_UNSPECIFIED. An item
        // whose streamType is null or, for example, "STREAM_TYPE_QUIZ" fails contains and is
        // dropped before mapping. Kept items stay in their order, and a null dto or streamList
        // gives an empty list.
        val supportType = StreamType.values().map { item -> item.name }
 
        val streamList = dto?.streamList
            ?.filter { streamItem ->
                supportType.contains(streamItem.streamType)
            }
            ?.map { dto -> toStreamDomain(dto) } ?: emptyList()
        // Missing tokens become empty strings. The previous-page token is stored under the
        // parameter name previousToken.
        val nextPageToken = dto?.nextPageToken.orEmpty()
        val previousPageToken = dto?.previousPageToken.orEmpty()
 
        return StreamList(
            streamList,
            nextPageToken = nextPageToken,
            previousToken = previousPageToken,
            totalPages = totalPages,
            totalCount = totalItems
        )
    }
 
    /**
     * postType is copied through unchanged, and streamId becomes postId. A null dto gives a post
     * with empty id, title and content.
     */
    fun toTranslatedPost(dto: TranslatedStreamPostResponseDTO?, postType: String) = TranslatedPost(
        postId = dto?.streamId.orEmpty(),
        title = dto?.title.orEmpty(),
        content = dto?.content.orEmpty(),
        type = postType
    )
}
