/*
 * Data class event holding one DocumentOptions as a DocumentOptionsEvent.
 */
package app.documents.events

import com.branelor.materials.documents.ui.models.DocumentOptions

data class DownloadDocument(
    override val document: DocumentOptions
) : DocumentOptionsEvent()
