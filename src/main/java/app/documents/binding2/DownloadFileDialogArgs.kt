/*
 * Holds the arguments of the download file dialog, a DocumentsFileUI and a shareFile flag, and
 * rebuilds them from a navigation Bundle. Equality and hashing cover both fields.
 */
package app.documents.binding2

import android.os.Bundle
import android.os.Parcelable
import com.branelor.materials.documents.ui.models.DocumentsFileUI
import androidx.navigation.NavArgs
import utils.HashUtils
import java.io.Serializable

class DownloadFileDialogArgs(val file: com.branelor.materials.documents.ui.models.DocumentsFileUI, val shareFile: Boolean) : NavArgs {
    override fun equals(other: Any?): Boolean {
        when {
            this === other -> {
                return true
            }
            other !is DownloadFileDialogArgs -> {
                return false
            }
            this.file != other.file -> {
                return false
            }
            this.shareFile != other.shareFile -> {
                return false
            }
            else -> {
                return true
            }
        }
    }

    override fun hashCode(): Int {
        // The hash combines both fields: a file hash of 10 with shareFile true gives 10 * 31 + 1 =
        // 311.
        var result: Int = file.hashCode()
        result = result * 31 + (if (shareFile) 1 else 0)
        return result
    }

    public override fun toString(): String {
        return "DownloadFileDialogArgs(file=" + file + ", shareFile=" + shareFile + ")"
    }

    companion object {
        @kotlin.jvm.JvmStatic
        fun fromBundle(bundle: android.os.Bundle): DownloadFileDialogArgs {
            // Three checks run in order: the argument must pass hasArgument, DocumentsFileUI must
            // implement Parcelable or Serializable, and the stored "file" value must be non-null.
            // Each failure throws.
            if (!HashUtils.hasArgument(bundle, "bundle", DownloadFileDialogArgs::class.java, "file")) {
                throw IllegalArgumentException("Required argument \"file\" is missing and does not have an android:defaultValue")
            } else if (!android.os.Parcelable::class.java.isAssignableFrom(com.branelor.materials.documents.ui.models.DocumentsFileUI::class.java) && !Serializable::class.java.isAssignableFrom(com.branelor.materials.documents.ui.models.DocumentsFileUI::class.java)) {
                throw UnsupportedOperationException(com.branelor.materials.documents.ui.models.DocumentsFileUI::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
            } else {
                // The untyped get result is cast, so a stored value of another type makes the cast
                // throw ClassCastException.
                @Suppress("DEPRECATION")
                val file = bundle.get("file") as com.branelor.materials.documents.ui.models.DocumentsFileUI? ?: throw IllegalArgumentException("Argument \"file\" is marked as non-null but was passed a null value.")
                // shareFile defaults to false when the "share_file" key is absent; the key differs
                // from the property name.
                return if (bundle.containsKey("share_file")) DownloadFileDialogArgs(file, bundle.getBoolean("share_file")) else DownloadFileDialogArgs(file, false)
            }
        }
    }
}
