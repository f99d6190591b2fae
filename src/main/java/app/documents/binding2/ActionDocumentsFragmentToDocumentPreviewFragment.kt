/*
 * Navigation action from the documents list to the preview screen, passing the chosen
 * DocumentOptions in the argument bundle under the key "document".
 */
package app.documents.binding2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.branelor.materials.documents.ui.models.DocumentOptions
import com.branelor.palmsc.R
import java.io.Serializable

data class ActionDocumentsFragmentToDocumentPreviewFragment(val document: DocumentOptions) :
    NavDirections {
    override val actionId: Int
        get() = R.id.action_documentsFragment_to_documentPreviewFragment
    override val arguments: Bundle
        get() = Bundle().apply {
            // The class check runs each time arguments is read; Parcelable wins if DocumentOptions
            // implements both interfaces, and implementing neither makes reading arguments throw
            // instead of building a bundle.
            if (Parcelable::class.java.isAssignableFrom(DocumentOptions::class.java)) {
                putParcelable("document", document as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DocumentOptions::class.java)) {
                putSerializable("document", document as Serializable)
            } else {
                throw UnsupportedOperationException(
                    DocumentOptions::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
        }
}
