package app.main

import com.branelor.app.main.activity.MainActivityViewModel
import com.branelor.palmsc.R
import result.Success

suspend fun MainActivityViewModel.initializeSettingsCoroutine() {
    val settingsAsync = subscriptionsUseCase()
    // Any non-Success result shows the splash error and leaves flags, state and preferences
    // unchanged.
    if (settingsAsync !is Success) {
        mutableRoomsLoading.showMessage(R.string.error_splashscreen)
        return
    }

    val settings = settingsAsync.result
    for (subscription in settings.otherSubscriptions) {
        // Flags are set in iteration order, so a key repeated in a later subscription overwrites
        // the earlier value.
        for ((key, value) in subscription.settings) {
            flagManager.setFlag(key, value)
        }
    }

    val mediaValue = settings.mediaSubscription.isEnabled
    val roomsValue = settings.roomsSubscription.isEnabled
    initialEnabledState.value = mediaValue
    initialRoomsViewState.value = roomsValue
    mutableToastMessage.value = true
    // Rooms view is stored only when rooms is enabled and media is off; both enabled stores false.
    sharedPreferencesManager.putBoolean(
        "is_rooms_view",
        roomsValue && !mediaValue
    )
    setButtonsEnabled(false)
}
