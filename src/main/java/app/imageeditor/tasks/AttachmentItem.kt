package app.imageeditor.tasks

import android.net.Uri
import android.os.Parcelable
import java.io.File
import kotlinx.parcelize.Parcelize

/**
 * One image of the editor: where it is, a key that stays the same while it is edited, its caption,
 * whether it is the one shown for editing, its place in the list and, once saved, its file.
 */
@Parcelize
data class AttachmentItem(
    var uri: Uri?,
    val key: String?,
    var caption: String?,
    var isSelected: Boolean,
    var position: Int,
    var file: File?,
) : Parcelable
