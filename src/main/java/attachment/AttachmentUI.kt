package attachment

import android.os.Parcelable

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class AttachmentUI(
    val id: String = "",
    val fileName: String = "",
    val url: String = "",
    val mimeType: String = "",
    val fileSize: String = "",
    val createdAt: String = "",
    val flagged: Boolean = false
) : Parcelable {

    /**
     * Not parcelled, so it is rebuilt from mimeType on every construction. The mime type is
     * lowercased before lookup, and an empty mimeType gives UNDEFINED.
     */
    @IgnoredOnParcel
    val type: AttachmentType =
        mimeType.takeIf { it.isNotEmpty() }?.run { AttachmentType.fromFeatureName(lowercase()) }
            ?: AttachmentType.UNDEFINED

    @IgnoredOnParcel
    val category: FileType = FileType.toAttachmentIcon(type)

    /**
     * Building a new instance recomputes type and category from the same mimeType; the result
     * matches copy(fileName = fileName).
     */
    fun withFileName(fileName: String) = AttachmentUI(
        id = id,
        fileName = fileName,
        url = url,
        mimeType = mimeType,
        fileSize = fileSize,
        createdAt = createdAt,
        flagged = flagged
    )

    /** A link or file under the names the submit screen gives it: name is the file name, type the mime type. */
    constructor(id: String, name: String, url: String, type: String) : this(id = id, fileName = name, url = url, mimeType = type)
}
