package com.branelor.rooms.streams.provider.remote

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The message of a stream post, one shape for each stream type.
 */
@Keep
sealed class StreamMessageDTO {

    @Keep
    data class StreamAnnouncementDTO(
        @SerializedName("id") val id: String? = null,
        @SerializedName("termId") val termId: String? = null,
        @SerializedName("classId") val classId: String? = null,
        @SerializedName("state") val state: String? = null,
        @SerializedName("links") val links: List<String>? = null,
        @SerializedName("districtId") val districtId: String? = null,
        @SerializedName("createdAt") val createdAt: String? = null,
        @SerializedName("scheduledAt") val scheduledAt: String? = null,
        @SerializedName("updatedAt") val updatedAt: String? = null,
        @SerializedName("deletedAt") val deletedAt: String? = null,
        @SerializedName("attachments") val attachments: List<AttachmentDTO>? = null,
        @SerializedName("body") val body: String? = null,
        @SerializedName("googleClassroomId") val googleClassroomId: String? = null
    ) : StreamMessageDTO()

    @Keep
    data class StreamAssignmentDTO(
        @SerializedName("id") val id: String? = null,
        @SerializedName("termId") val termId: String? = null,
        @SerializedName("classId") val classId: String? = null,
        @SerializedName("state") val state: String? = null,
        @SerializedName("links") val links: List<String>? = null,
        @SerializedName("districtId") val districtId: String? = null,
        @SerializedName("createdAt") val createdAt: String? = null,
        @SerializedName("scheduledAt") val scheduledAt: String? = null,
        @SerializedName("updatedAt") val updatedAt: String? = null,
        @SerializedName("deletedAt") val deletedAt: String? = null,
        @SerializedName("attachments") val attachments: List<AttachmentDTO>? = null,
        @SerializedName("dueDate") val dueDate: String? = null,
        @SerializedName("fileRequired") val fileRequired: Boolean? = null,
        @SerializedName("instructions") val instructions: String? = null,
        @SerializedName("maxPoints") val maxPoints: String? = null,
        @SerializedName("title") val title: String? = null,
        @SerializedName("submissions") val submissions: List<AssignmentSubmissionDTO>? = null,
        @SerializedName("submission") val submission: AssignmentSubmissionDTO? = null,
        @SerializedName("googleClassroomId") val googleClassroomId: String? = null,
        @SerializedName("alternateLink") val alternateLink: String? = null
    ) : StreamMessageDTO()

    @Keep
    data class StreamAssessmentDTO(
        @SerializedName("id") val id: String? = null,
        @SerializedName("termId") val termId: String? = null,
        @SerializedName("classId") val classId: String? = null,
        @SerializedName("state") val state: String? = null,
        @SerializedName("links") val links: List<String>? = null,
        @SerializedName("districtId") val districtId: String? = null,
        @SerializedName("createdAt") val createdAt: String? = null,
        @SerializedName("scheduledAt") val scheduledAt: String? = null,
        @SerializedName("updatedAt") val updatedAt: String? = null,
        @SerializedName("deletedAt") val deletedAt: String? = null,
        @SerializedName("attachments") val attachments: List<AttachmentDTO>? = null,
        @SerializedName("name") val name: String? = null,
        @SerializedName("instructions") val instructions: String? = null,
        @SerializedName("dueOn") val dueOn: String? = null,
        @SerializedName("totalPoints") val totalPoints: String? = null,
        @SerializedName("questionCount") val questionCount: String? = null,
        @SerializedName("submissions") val submissions: List<AssessmentSubmissionDTO>? = null,
        @SerializedName("submission") val submission: AssessmentSubmissionDTO? = null
    ) : StreamMessageDTO()

    @Keep
    data class AssignmentSubmissionDTO(
        @SerializedName("arn") val arn: String? = null,
        @SerializedName("reviewed") val reviewed: Boolean? = null,
        @SerializedName("turnedIn") val turnedIn: Boolean? = null,
        @SerializedName("grade") val grade: String? = null,
        @SerializedName("status") val status: String? = null
    )

    @Keep
    data class AssessmentSubmissionDTO(
        @SerializedName("submittedOn") val submittedOn: String? = null,
        @SerializedName("gradedOn") val gradedOn: String? = null,
        @SerializedName("grade") val grade: String? = null,
        @SerializedName("status") val status: String? = null
    )
}
