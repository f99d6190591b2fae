/*
 * Turns a click on a document row into a DocumentEvent for the list's listener; the adapter uses
 * kind 0 for the action button and kind 1 for the whole row.
 */
package app.documents.list

import android.view.View
import com.branelor.materials.documents.ui.models.DocumentFile
import app.documents.events.DocumentEvent
import app.documents.events.OpenDocumentViewer
import app.documents.events.ShowDocumentOptions

// Kind 0 asks for the document options, any other kind opens the document.
class DocumentClickHandler(
    private val listener: Function1<DocumentEvent, Unit>,
    private val file: DocumentFile,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> listener.invoke(ShowDocumentOptions(file))
            else -> listener.invoke(OpenDocumentViewer(file))
        }
    }
}
