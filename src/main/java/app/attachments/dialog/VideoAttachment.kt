/*
 * Pairs an optional URI with a file name; hashCode counts a null URI as 0.
 */
package app.attachments.dialog

import android.net.Uri

data class VideoAttachment(
    val uri: Uri?,
    val fileName: String
) {
    override fun hashCode(): Int = fileName.hashCode() * 31 + (uri?.hashCode() ?: 0)

    override fun toString(): String = "VideoAttachment(fileName=$fileName, uri=$uri)"
}
