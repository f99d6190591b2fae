/*
 * Describes a chat participant and implements Parcelable, writing and reading its six fields in
 * one fixed order.
 */
package app.chat.model

import android.os.Parcel
import android.os.Parcelable

data class ParticipantUI(
    val id: String,
    val firstName: String,
    val lastName: String,
    val avatar: String,
    val role: Int,
    val lastMessageReadAt: Long
) : Parcelable {
    fun getFullName() = "$firstName $lastName"
    override fun describeContents(): Int = 0
    /**
     * The write order must match the read order in createFromParcel exactly, since swapping two
     * fields would misread every value after them.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(firstName)
        writeString(lastName)
        writeString(avatar)
        writeInt(role)
        writeLong(lastMessageReadAt)
    }

    companion object CREATOR : Parcelable.Creator<ParticipantUI> {

        /**
         * A null parcel yields a participant with empty strings, role -1 and lastMessageReadAt 0.
         */
        override fun createFromParcel(parcel: Parcel?) =
            with(parcel) {
                ParticipantUI(
                    id = this?.readString() ?: "",
                    firstName = this?.readString() ?: "",
                    lastName = this?.readString() ?: "",
                    avatar = this?.readString() ?: "",
                    role = this?.readInt() ?: -1,
                    lastMessageReadAt = this?.readLong() ?: 0
                )
            }

        override fun newArray(size: Int): Array<ParticipantUI?> = arrayOfNulls(size)
    }
}
