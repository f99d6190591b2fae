package com.branelor.assignments.provider.repository.models

import androidx.annotation.Keep
import attachment.AttachmentUI
import com.branelor.rooms.streams.provider.remote.AttachmentDTO
import com.branelor.submit.assignment.AssignmentUI
import com.branelor.submit.assignment.ContentUI
import com.branelor.submit.assignment.SubmissionUI
import com.branelor.submit.assignment.TeacherUI
import app.core.common.formatIsoDate
import com.google.gson.annotations.SerializedName

/** An assignment with the signed-in student's submission, as the rooms API sends it. */
@Keep
data class AssignmentDTO(
    @SerializedName("id") val id: String? = null,
    @SerializedName("classId") val classId: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("instructions") val instructions: String? = null,
    @SerializedName("dueDate") val dueDate: String? = null,
    @SerializedName("maxPoints") val maxPoints: String? = null,
    @SerializedName("fileRequired") val fileRequired: Boolean? = null,
    @SerializedName("attachments") val attachments: List<AttachmentDTO>? = null,
    @SerializedName("links") val links: List<String>? = null,
    @SerializedName("createdAt") val createdAt: String? = null,
    @SerializedName("submission") val submission: SubmissionDTO? = null,
    /** Who set the assignment (private comments go to them). */
    @SerializedName("teacher") val teacher: TeacherUI? = null,
) {
    @Keep
    data class SubmissionDTO(
        @SerializedName("id") val id: String? = null,
        @SerializedName("studentId") val studentId: String? = null,
        @SerializedName("reviewed") val reviewed: Boolean? = null,
        @SerializedName("turnedIn") val turnedIn: Boolean? = null,
        @SerializedName("turnedInAt") val turnedInAt: String? = null,
        @SerializedName("grade") val grade: String? = null,
        @SerializedName("feedback") val feedback: String? = null,
        @SerializedName("content") val content: String? = null,
        @SerializedName("attachments") val attachments: List<AttachmentDTO>? = null,
    )

    /** The assignment as its screens show it; links count as link attachments. */
    fun toAssignmentUI(): AssignmentUI = AssignmentUI(
        id = id.orEmpty(),
        title = title.orEmpty(),
        instructions = instructions.orEmpty(),
        description = instructions.orEmpty(),
        attachments = attachments.orEmpty().map(::toAttachmentUI) +
            links.orEmpty().map { AttachmentUI(id = it, fileName = it, url = it) },
        dueDate = dueDate.orEmpty(),
        formattedDueDate = dueDate.orEmpty().formatIsoDate(true),
        formattedCreateDate = createdAt.orEmpty().formatIsoDate(true),
        maxPoints = maxPoints.orEmpty(),
        fileRequired = fileRequired ?: false,
        teacher = teacher ?: TeacherUI(),
        submission = SubmissionUI(
            id = submission?.id.orEmpty(),
            classId = classId.orEmpty(),
            studentId = submission?.studentId.orEmpty(),
            assignmentId = id.orEmpty(),
            reviewed = submission?.reviewed ?: false,
            turnedIn = submission?.turnedIn ?: false,
            grade = submission?.grade.orEmpty(),
            turnedInAt = submission?.turnedInAt.orEmpty(),
            content = ContentUI(
                id = submission?.id.orEmpty(),
                content = submission?.content.orEmpty(),
                feedback = submission?.feedback.orEmpty(),
                attachments = submission?.attachments.orEmpty().map(::toAttachmentUI),
            ),
            feedback = submission?.feedback.orEmpty(),
        ),
    )

    private fun toAttachmentUI(a: AttachmentDTO) =
        AttachmentUI(id = a.id.orEmpty(), fileName = a.fileName.orEmpty(), url = a.url.orEmpty(), mimeType = a.mimeType.orEmpty())
}
