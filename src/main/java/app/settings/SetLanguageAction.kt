package app.settings

import domain.Language

/** The user picked [language] as the app language. */
data class SetLanguageAction(val language: Language)
