/*
 * Another DocumentOptionsEvent data class carrying a single DocumentOptions value.
 */
package app.documents.events

import com.branelor.materials.documents.ui.models.DocumentOptions

data class OpenLink(
    override val document: DocumentOptions
) : DocumentOptionsEvent()
