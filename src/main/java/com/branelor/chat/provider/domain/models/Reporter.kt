package com.branelor.chat.provider.domain.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * Who flagged a message.
 */
@Keep
data class Reporter(
    val id: String = "",
    val firstName: String = "",
    val lastName: String = "",
    val friendlyId: String = "",
    val userId: String = ""
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(firstName)
        out.writeString(lastName)
        out.writeString(friendlyId)
        out.writeString(userId)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Reporter> {
        override fun createFromParcel(parcel: Parcel): Reporter = Reporter(
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: ""
        )

        override fun newArray(size: Int): Array<Reporter?> = arrayOfNulls(size)
    }
}
