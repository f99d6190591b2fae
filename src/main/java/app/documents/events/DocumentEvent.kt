package app.documents.events

import com.branelor.materials.documents.ui.models.Document

/**
 * Something the user asked for on a document of the list.
 */
abstract class DocumentEvent {
    abstract val document: Document
}
