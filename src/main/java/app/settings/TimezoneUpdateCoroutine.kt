/*
 * Saves the chosen time zone id through the default school id use case.
 */
package app.settings

import com.branelor.media.settings.ui.SettingsViewModel

suspend fun updateTimezone(model: SettingsViewModel, timezoneId: Long) {
    model.defaultSchoolIdUseCase.saveDefaultSchoolId(timezoneId)
}
