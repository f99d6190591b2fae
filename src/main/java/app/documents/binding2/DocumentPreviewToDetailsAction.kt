/*
 * Navigation directions from the document preview screen to the details screen, carrying one
 * documentId string argument.
 */
package app.documents.binding2

import android.os.Bundle
import com.branelor.palmsc.R
import androidx.navigation.NavDirections

class DocumentPreviewToDetailsAction(val documentId: String) : NavDirections {
    /**
     * Builds a new Bundle on each read, with the id under the key "documentId".
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("documentId", this.documentId)
            return result
        }

    override val actionId: Int
        get() = R.id.action_documentPreviewFragment_to_documentDetailsFragment

    /**
     * Equality and hashCode both rest only on documentId, so two actions for the same id are equal
     * and hash alike.
     */
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is DocumentPreviewToDetailsAction -> false
        documentId != other.documentId -> false
        else -> true
    }

    override fun hashCode(): Int {
        return documentId.hashCode()
    }

    override fun toString(): String = "ActionDocumentPreviewFragmentToDocumentDetailsFragment(documentId=$documentId)"
}
