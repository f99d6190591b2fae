/*
 * Rebuilds the preview screen's navigation arguments from a Bundle, requiring a non-null
 * "document" entry whose type can be stored in a Bundle.
 */
package app.documents.binding2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.branelor.materials.documents.ui.models.DocumentOptions
import java.io.Serializable
import utils.HashUtils

data class DocumentPreviewFragmentArgs(val document: DocumentOptions) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DocumentPreviewFragmentArgs {
            // A missing "document" key fails at once, because the argument has no default value.
            if (!HashUtils.containsArgument(bundle, "bundle", DocumentPreviewFragmentArgs::class.java, "document")) throw IllegalArgumentException(
                "Required argument \"document\" is missing and does not have an android:defaultValue"
            )
            // This runtime check fails with UnsupportedOperationException when DocumentOptions is
            // neither Parcelable nor Serializable.
            if (!Parcelable::class.java.isAssignableFrom(DocumentOptions::class.java) &&
                !Serializable::class.java.isAssignableFrom(DocumentOptions::class.java)
            ) throw UnsupportedOperationException(
                DocumentOptions::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
            // A key that is present but holds null is also rejected, because the document field is
            // non-null; a value of another type fails the cast.
            val document = bundle["document"] as DocumentOptions? ?: throw IllegalArgumentException(
                "Argument \"document\" is marked as non-null but was passed a null value."
            )
            return DocumentPreviewFragmentArgs(document)
        }
    }
}
