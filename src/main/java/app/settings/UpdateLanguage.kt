/*
 * Carries the language a user asked to switch to.
 */
package app.settings

import domain.Language

data class UpdateLanguage(val language: Language)
