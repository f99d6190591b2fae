/*
 * Parcelable wrapper for one URL string, written as a single string; CREATOR is a shared
 * ParcelableCreator built with 11.
 */
package app.attachments.dialog

import android.os.Parcel
import android.os.Parcelable
import androidx.activity.result.ParcelableCreator

data class LinkData(val url: String) : Parcelable {
    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<LinkData> = ParcelableCreator(11) as Parcelable.Creator<LinkData>
    }

    override fun describeContents(): Int {
        // Zero declares no special contents such as file descriptors.
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(url)
    }
}
