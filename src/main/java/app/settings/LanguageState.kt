/*
 * Holds the language picker's loading flag, current language and available languages; toString
 * labels it State.
 */
package app.settings

import domain.Language

data class LanguageState(
    val isLoading: Boolean,
    val currentLanguage: Language?,
    val languages: List<Language>?,
) {
    override fun toString(): String =
        "State(isLoading=$isLoading, currentLanguage=$currentLanguage, languages=$languages)"
}
