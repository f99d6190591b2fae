package app.settings

import androidx.appcompat.app.AppCompatDelegate
import java.util.Locale
import kotlinx.coroutines.withContext
import com.branelor.media.settings.ui.SettingsViewModel

/**
 * Emits a new settings state that keeps the loading flag from the previous state and replaces the
 * language list and the selected language.
 */
suspend fun syncLocales(viewModel: SettingsViewModel) {
    val current = AppCompatDelegate.getApplicationLocales()
    val context = viewModel.context
    val io = kotlinx.coroutines.Dispatchers.IO
    // Loading languages runs on the IO dispatcher; a null result leaves both the selection and the
    // list null.
    val languages = withContext(io) {
        loadLanguages(context)
    }

    // Match the language code against the first app locale's, or the device default's when there
    // is none
    val currentLanguage = languages?.firstOrNull {
        // Comparison lowercases both sides with the root locale, so tag casing never prevents a
        // match.
        it.code.lowercase(Locale.ROOT) ==
            (current.get(0)?.language ?: Locale.getDefault().language).lowercase(Locale.ROOT)
    }
    val oldSettings = viewModel.eventFlow.value
    val settings = LanguageState(oldSettings.isLoading, currentLanguage, languages)
    viewModel.stateFlow.emit(settings)
}
