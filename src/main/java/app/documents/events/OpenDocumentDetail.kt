/*
 * Data class event holding one DocumentOptions, also a DocumentOptionsEvent subtype.
 */
package app.documents.events

import com.branelor.materials.documents.ui.models.DocumentOptions

data class OpenDocumentDetail(
    override val document: DocumentOptions
) : DocumentOptionsEvent()
