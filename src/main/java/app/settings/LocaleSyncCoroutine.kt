package app.settings

import android.content.Context
import app.audio.DispatchersProvider
import app.prefs.languageTag
import d.AppLocales
import java.util.Locale
import kotlinx.coroutines.withContext
import com.branelor.media.settings.ui.SettingsViewModel
import app.settings.SettingsUiState

/**
 * Emits a new settings state that keeps the loading flag from the previous state and replaces the
 * language list and the selected language.
 */
suspend fun syncLocales(viewModel: SettingsViewModel) {
    val current = AppLocales.getApplicationLocales()
    val holder = viewModel.holder
    val context = holder.primary as Context
    val dispatchers = holder.tertiary as DispatchersProvider
    val io = dispatchers.io()
    // Loading languages runs on the IO dispatcher; a null result leaves both the selection and the
    // list null.
    val languages = withContext(io) {
        LoadLanguagesCoroutine(context, holder)
    }

    // Match against the first app locale's tag, or the device default when there is none
    val currentLanguage = languages?.firstOrNull {
        // Comparison lowercases both sides with the root locale, so tag casing never prevents a
        // match.
        it.name.lowercase(Locale.ROOT) ==
            (current.get(0)?.languageTag ?: Locale.getDefault().languageTag).lowercase(Locale.ROOT)
    }
    val oldSettings = viewModel.eventFlow.value
    val settings = SettingsUiState(oldSettings.isLoading, currentLanguage, languages)
    viewModel.stateFlow.emit(settings)
}
