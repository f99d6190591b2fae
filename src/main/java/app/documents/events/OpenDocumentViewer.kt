/*
 * Data class event holding one DocumentFile as a DocumentEvent subtype.
 */
package app.documents.events

import com.branelor.materials.documents.ui.models.DocumentFile

data class OpenDocumentViewer(override val document: DocumentFile) : DocumentEvent()
