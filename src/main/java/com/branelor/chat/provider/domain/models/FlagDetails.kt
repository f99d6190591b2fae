/*
 * A Parcelable record of a flagged chat message's report, with its Reporter written inside the
 * same parcel.
 */
package com.branelor.chat.provider.domain.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class FlagDetails(
    val reportedBy: Reporter = Reporter(),
    val status: String = "",
    val messageFlagId: String = "",
    val resolvedAt: String = "",
    val resolutionType: String = ""
) : Parcelable {

    /**
     * Fields are written in the exact order createFromParcel reads them, with Reporter first.
     * Changing either order misreads every field after it.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        reportedBy.writeToParcel(out, flags)
        out.writeString(status)
        out.writeString(messageFlagId)
        out.writeString(resolvedAt)
        out.writeString(resolutionType)
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FlagDetails> {
        override fun createFromParcel(parcel: Parcel): FlagDetails {
            // A null string read back becomes empty, matching the defaults.
            return FlagDetails(
                Reporter.CREATOR.createFromParcel(parcel),
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: ""
            )
        }

        override fun newArray(size: Int): Array<FlagDetails?> {
            return arrayOfNulls(size)
        }
    }
}
