/*
 * Fetches subscriptions and copies the non-null settings of the other subscriptions into the flag
 * manager. It then pushes the media and rooms flags into view-model state and preferences.
 */
package app.main

import com.branelor.app.main.activity.MainActivityViewModel
import com.branelor.palmsc.R
import app.subscription.Subscriptions
import result.Success

suspend fun MainActivityViewModel.initializeSettingsCoroutine() {
    val settingsAsync = subscriptionsUseCase()
    val settings = (settingsAsync as? Success<Subscriptions>)?.result
    // A failed or non-Success result leaves settings null, so only the splash-screen error is set.
    if (settings == null) {
        mutableRoomsLoading.value = R.string.error_splashscreen
        return
    }

    for (subscription in settings.otherSubscriptions) {
        for ((key, value) in subscription.settings) {
            value?.let { flagManager.putValue(it, key) }
        }
    }

    val mediaValue = settings.mediaSubscription.isEnabled
    val roomsValue = settings.roomsSubscription.isEnabled
    enabledState.value = mediaValue
    roomsViewState.value = roomsValue
    toastMessage.value = true
    // This is true only when rooms is on and media is off, so rooms on and media on stores false.
    sharedPreferencesManager.setBoolean(
        "is_rooms_view",
        roomsValue && !mediaValue
    )
    setButtonsEnabled(false)
}
