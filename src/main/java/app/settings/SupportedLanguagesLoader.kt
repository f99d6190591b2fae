/*
 * Loads the user's subscriptions into the settings view model. Only after that succeeds does it
 * fetch the supported languages and store them mapped.
 */
package app.settings

import com.branelor.media.settings.ui.SettingsViewModel
import result.Success

class SupportedLanguagesLoader(
    private val model: SettingsViewModel
) {
    suspend operator fun invoke() {
        val subscriptions = model.getSubscriptionsUseCase()
        when (subscriptions) {
            is Success -> {
                model.mediaSubscriptionState.value = subscriptions.data.mediaSubscription.value
                model.roomsSubscriptionState.value = subscriptions.data.roomsSubscription.value
                // Languages are requested only after both subscription states have been set. A
                // failed language fetch leaves supportedLanguages at its previous value.
                val languagesSupported = model.getLanguagesUseCase()
                when (languagesSupported) {
                    is Success -> model.supportedLanguages = model.mapper.mapList(languagesSupported.data)
                }
            }
            else -> TODO("Show Error")
        }
    }
}
