/*
 * Data class event holding one Document as a DocumentEvent subtype.
 */
package app.documents.events

import com.branelor.materials.documents.ui.models.Document

data class ShowDocumentOptions(override val document: Document) : DocumentEvent()
