package app.documents.events

import com.branelor.materials.documents.ui.models.DocumentOptions

/**
 * An option picked in the document options sheet.
 */
abstract class DocumentOptionsEvent {
    abstract val document: DocumentOptions
}
