/*
 * Carries one submitted content entry between Android components as a Parcelable: its text,
 * feedback, version, two timestamps and its attachments, written out field by field in
 * writeToParcel.
 */
package com.branelor.submit.assignment

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import attachment.AttachmentUI
import parcels.ParcelCreator

@Keep
data class ContentUI(
    val id: String = "",
    val content: String = "",
    val feedback: String = "",
    val version: String = "",
    val createdAt: String = "",
    val turnedAt: String = "",
    val attachments: List<AttachmentUI> = emptyList()
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(content)
        out.writeString(feedback)
        out.writeString(version)
        out.writeString(createdAt)
        out.writeString(turnedAt)
        // The count goes before the attachments so a reader knows how many parcelables follow, and
        // the six strings above must be read back in this same order.
        out.writeInt(attachments.size)
        attachments.forEach { out.writeParcelable(it, flags) }
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR = ParcelCreator<ContentUI>(4) as Parcelable.Creator<ContentUI>
    }
}
