package com.branelor.submit.assignment

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.submit.assignment.SubmissionStatus
import attachment.AttachmentUI

/** An assignment as the submit, view and preview screens show it (also their navigation argument). */
@Keep
data class AssignmentUI(
    val id: String = "",
    val title: String = "",
    val description: String = "",
    /** The instructions; a preview built from a classwork row gives them as its description. */
    val instructions: String = description,
    val attachments: List<AttachmentUI> = emptyList(),
    val dueDate: String = "",
    val dueTime: String = "",
    val formattedDueDate: String = "",
    val formattedCreateDate: String = "",
    val maxPoints: String = "",
    val externalUrl: String = "",
    val teacher: TeacherUI = TeacherUI(),
    val submission: SubmissionUI = SubmissionUI(),
    /** A file must be attached before the assignment can be turned in. */
    val fileRequired: Boolean = false,
) : Parcelable {

    val isTurnedIn: Boolean get() = submission.turnedIn

    /**
     * The submission's state as the submit button names it: graded, reviewed, else turn in.
     */
    fun action(): String = when {
        submission.grade.isNotEmpty() -> SubmissionStatus.Graded
        submission.reviewed -> SubmissionStatus.Reviewed
        else -> SubmissionStatus.TurnIn
    }.toString()

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(title)
        out.writeString(instructions)
        out.writeString(description)
        out.writeInt(attachments.size)
        attachments.forEach { out.writeParcelable(it, flags) }
        out.writeString(dueDate)
        out.writeString(dueTime)
        out.writeString(formattedDueDate)
        out.writeString(formattedCreateDate)
        out.writeString(maxPoints)
        out.writeString(externalUrl)
        teacher.writeToParcel(out, flags)
        submission.writeToParcel(out, flags)
        out.writeInt(if (fileRequired) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AssignmentUI> = object : Parcelable.Creator<AssignmentUI> {
            // Read in the order writeToParcel writes.
            override fun createFromParcel(parcel: Parcel) = AssignmentUI(
                id = parcel.readString() ?: "",
                title = parcel.readString() ?: "",
                instructions = parcel.readString() ?: "",
                description = parcel.readString() ?: "",
                attachments = List(parcel.readInt()) {
                    parcel.readParcelable<AttachmentUI>(AttachmentUI::class.java.classLoader)!!
                },
                dueDate = parcel.readString() ?: "",
                dueTime = parcel.readString() ?: "",
                formattedDueDate = parcel.readString() ?: "",
                formattedCreateDate = parcel.readString() ?: "",
                maxPoints = parcel.readString() ?: "",
                externalUrl = parcel.readString() ?: "",
                teacher = TeacherUI.CREATOR.createFromParcel(parcel),
                submission = SubmissionUI.CREATOR.createFromParcel(parcel),
                fileRequired = parcel.readInt() != 0,
            )

            override fun newArray(size: Int) = arrayOfNulls<AssignmentUI>(size)
        }
    }
}
