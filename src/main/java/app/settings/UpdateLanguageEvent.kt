/*
 * Event holding a chosen language; its toString is labelled UpdateLanguage.
 */
package app.settings

import domain.Language

data class UpdateLanguageEvent(val language: Language) {
    override fun toString(): String = "UpdateLanguage(language=$language)"
}
