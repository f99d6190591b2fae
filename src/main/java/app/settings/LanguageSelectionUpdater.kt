/*
 * Applies the language the user picked as the app-wide locale through AppCompatDelegate, then
 * shows that language's name in the SettingsFragment title.
 */
package app.settings

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import com.branelor.media.settings.ui.SettingsFragment

class LanguageSelectionUpdater(
    private val fragment: SettingsFragment
) {
    suspend operator fun invoke(event: UpdateLanguageEvent) {
        when (event) {
            is UpdateLanguageEvent -> {
                val language = event.language
                // The code is parsed as a comma-separated list of BCP 47 tags, so a code such as
                // "en-US" gives a one-entry locale list.
                val newLocale = LocaleListCompat.forLanguageTags(language.code)
                AppCompatDelegate.setApplicationLocales(newLocale)
                fragment.binding.titleText.text = language.name
            }
        }
    }
}
