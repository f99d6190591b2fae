/*
 * A teacher as the assignment screens show one. It is Parcelable so it can travel in bundles,
 * writing its five strings to a parcel.
 */
package com.branelor.submit.assignment

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import parcels.ParcelCreator

@Keep
data class TeacherUI(
    val id: String = "",
    val firstName: String = "",
    val lastName: String = "",
    val avatarUrl: String = "",
    val userId: String = "",
) : Parcelable {

    val fullName: String
        get() {
            // Joined with a single space, so an empty part leaves an extra space, for example
            // "Ann" and "" give "Ann ".
            return "$firstName $lastName"
        }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Fields are written in declaration order, and the reading side must read them back in
        // exactly this order.
        out.writeString(id)
        out.writeString(firstName)
        out.writeString(lastName)
        out.writeString(avatarUrl)
        out.writeString(userId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TeacherUI> = ParcelCreator(6)
    }
}
