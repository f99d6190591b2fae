/*
 * Stores a chosen language by passing its code to the preferred-language use case.
 */
package app.settings

import domain.Language

import com.branelor.media.settings.ui.SettingsViewModel

suspend fun updateLanguage(model: SettingsViewModel, language: Language) {
    model.preferredLanguageUseCase.setLanguage(language.code)
}
