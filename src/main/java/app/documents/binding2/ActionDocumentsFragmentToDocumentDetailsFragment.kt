/*
 * Navigation action to the details screen; it puts documentId under the same key that
 * DocumentDetailsFragmentArgs.fromBundle reads back.
 */
package app.documents.binding2

import android.os.Bundle
import androidx.navigation.NavDirections
import com.branelor.palmsc.R

data class ActionDocumentsFragmentToDocumentDetailsFragment(val documentId: String) :
    NavDirections {
    override val actionId: Int
        get() = R.id.action_documentsFragment_to_documentDetailsFragment
    override val arguments: Bundle
        get() = Bundle().apply {
            putString("documentId", documentId)
        }
}
