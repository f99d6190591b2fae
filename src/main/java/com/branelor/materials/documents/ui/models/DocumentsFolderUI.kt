package com.branelor.materials.documents.ui.models

import android.os.Parcel
import android.os.Parcelable
import androidx.activity.result.ParcelableCreator

/**
 * A documents folder as the screens pass it on: its id and name, its files, its sub-folders and
 * how many entries it holds.
 */
data class DocumentsFolderUI(
    val id: Long,
    val name: String?,
    val files: List<DocumentsFileUI?>,
    val folders: List<DocumentsFolderUI?>,
    val count: Int,
) : Parcelable {
    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<DocumentsFolderUI> = ParcelableCreator(27) as Parcelable.Creator<DocumentsFolderUI>
    }

    override fun describeContents(): Int = 0

    // Written in the order ParcelableCreator kind 27 reads; files and folders are written inline
    // after their counts.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(name)
        out.writeInt(files.size)
        files.forEach { it!!.writeToParcel(out, flags) }
        out.writeInt(folders.size)
        folders.forEach { it!!.writeToParcel(out, flags) }
        out.writeInt(count)
    }
}
