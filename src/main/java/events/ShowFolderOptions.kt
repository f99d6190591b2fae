package events

import app.documents.events.DocumentEvent
import com.branelor.materials.documents.ui.models.DocumentFolder

/**
 * Event that asks for the options of a folder to be shown.
 */
data class ShowFolderOptions(override val document: DocumentFolder) : DocumentEvent()
