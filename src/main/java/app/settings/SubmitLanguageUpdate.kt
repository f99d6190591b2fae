/*
 * Emits an UpdateLanguageEvent for the requested language on the view model's event emitter,
 * suspending until emit returns.
 */
package app.settings

import com.branelor.media.settings.ui.SettingsViewModel

class SubmitLanguageUpdate(
    private val model: SettingsViewModel,
    private val event: UpdateLanguage,
) {
    suspend operator fun invoke() {
        model.eventEmitter.emit(UpdateLanguageEvent(event.language))
    }
}
