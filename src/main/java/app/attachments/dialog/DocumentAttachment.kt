/*
 * Value holder for a picked document whose equality and hash use both the file name and the
 * nullable uri.
 */
package app.attachments.dialog

import android.net.Uri

class DocumentAttachment(
    val uri: Uri?,
    val fileName: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DocumentAttachment) return false

        if (fileName != other.fileName) return false
        if (uri != other.uri) return false

        return true
    }

    override fun hashCode(): Int {
        // A null uri adds 0, so two documents with the same name and no uri are equal and share a
        // hash.
        return fileName.hashCode() * 31 + (uri?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "Document(fileName=$fileName, uri=$uri)"
    }
}
