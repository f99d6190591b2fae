/*
 * Holds one student's submission for an assignment as display-ready strings and flags, and can be
 * passed between Android components as a Parcelable. writeToParcel and CREATOR must stay in step.
 * Every field is written and read back in the same order, so adding or moving a field means
 * changing both. A string that comes back null from the parcel is replaced by an empty string,
 * matching the constructor defaults.
 */
package com.branelor.submit.assignment

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class SubmissionUI(
    val id: String = "",
    val classId: String = "",
    val studentId: String = "",
    val assignmentId: String = "",
    val reviewed: Boolean = false,
    val turnedIn: Boolean = false,
    val grade: String = "",
    val draftGrade: String = "",
    val createdAt: String = "",
    val updatedAt: String = "",
    val turnedInAtFormat: String = "",
    val turnedInDate: String = "",
    val turnedInTime: String = "",
    val turnedInAt: String = "",
    val reviewedAt: String = "",
    val content: ContentUI = ContentUI(),
    val feedback: String = "",
    val studentName: String = ""
) : Parcelable {

    /**
     * turnedInAtFormat is the format pattern, turnedInDate fills its first slot and turnedInTime
     * its second. For example, pattern "%s at %s" with "D" and "T" gives "D at T", and an empty
     * pattern gives an empty string.
     */
    fun getFormattedTurnedInDate(): String =
        String.format(turnedInAtFormat, turnedInDate, turnedInTime)

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(classId)
        out.writeString(studentId)
        out.writeString(assignmentId)
        // Booleans travel as ints, 1 for true and 0 for false, and the reader treats any nonzero
        // value as true.
        out.writeInt(if (reviewed) 1 else 0)
        out.writeInt(if (turnedIn) 1 else 0)
        out.writeString(grade)
        out.writeString(draftGrade)
        out.writeString(createdAt)
        out.writeString(updatedAt)
        out.writeString(turnedInAtFormat)
        out.writeString(turnedInDate)
        out.writeString(turnedInTime)
        out.writeString(turnedInAt)
        out.writeString(reviewedAt)
        // content writes itself into this same parcel, so its fields sit inline between reviewedAt
        // and feedback and are read back at that position.
        content.writeToParcel(out, flags)
        out.writeString(feedback)
        out.writeString(studentName)
    }

    /**
     * Returning 0 declares that no special objects such as file descriptors are flattened into the
     * parcel.
     */
    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubmissionUI> = object : Parcelable.Creator<SubmissionUI> {
            override fun createFromParcel(parcel: Parcel) = SubmissionUI(
                id = parcel.readString() ?: "",
                classId = parcel.readString() ?: "",
                studentId = parcel.readString() ?: "",
                assignmentId = parcel.readString() ?: "",
                reviewed = parcel.readInt() != 0,
                turnedIn = parcel.readInt() != 0,
                grade = parcel.readString() ?: "",
                draftGrade = parcel.readString() ?: "",
                createdAt = parcel.readString() ?: "",
                updatedAt = parcel.readString() ?: "",
                turnedInAtFormat = parcel.readString() ?: "",
                turnedInDate = parcel.readString() ?: "",
                turnedInTime = parcel.readString() ?: "",
                turnedInAt = parcel.readString() ?: "",
                reviewedAt = parcel.readString() ?: "",
                content = ContentUI.CREATOR.createFromParcel(parcel),
                feedback = parcel.readString() ?: "",
                studentName = parcel.readString() ?: "",
            )

            override fun newArray(size: Int) = arrayOfNulls<SubmissionUI>(size)
        }
    }
}
