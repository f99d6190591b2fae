package parcels

import android.os.Parcel
import android.os.Parcelable
import attachment.AttachmentUI
import com.branelor.submit.assignment.ContentUI
import com.branelor.submit.assignment.TeacherUI

/**
 * The creator shared by the submission's parcelables; [kind] says which one it reads back, in the
 * order their writeToParcel writes the fields (4 ContentUI, 6 TeacherUI).
 */
@Suppress("UNCHECKED_CAST")
class ParcelCreator<T>(val kind: Int) : Parcelable.Creator<T> {

    override fun createFromParcel(parcel: Parcel): T = when (kind) {
        4 -> ContentUI(
            id = parcel.readString() ?: "",
            content = parcel.readString() ?: "",
            feedback = parcel.readString() ?: "",
            version = parcel.readString() ?: "",
            createdAt = parcel.readString() ?: "",
            turnedAt = parcel.readString() ?: "",
            attachments = List(parcel.readInt()) {
                parcel.readParcelable<AttachmentUI>(AttachmentUI::class.java.classLoader)!!
            }
        )
        6 -> TeacherUI(
            id = parcel.readString() ?: "",
            firstName = parcel.readString() ?: "",
            lastName = parcel.readString() ?: "",
            avatarUrl = parcel.readString() ?: "",
            userId = parcel.readString() ?: ""
        )
        else -> throw IllegalArgumentException("kind $kind")
    } as T

    override fun newArray(size: Int): Array<T?> = when (kind) {
        4 -> arrayOfNulls<ContentUI>(size)
        else -> arrayOfNulls<TeacherUI>(size)
    } as Array<T?>
}
