package com.branelor.core.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.common.EnterGroupsLogCoroutine
import app.core.common.UpdateMenuVisibilityCoroutine
import app.prefs.Event
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The menu state the activity shares with its screens: whether the rooms side is shown, whether
 * the menu is visible and enabled, and the requests to pick the push-notification groups.
 */
@HiltViewModel
class SharedMenuViewModel @Inject constructor() : ViewModel() {

    /** True while the rooms side is shown, false for the school's media sections. */
    val roomsMode = MutableLiveData(false)

    /** Each event asks the activity to show the push-notification groups picker once. */
    val uiState = MutableSharedFlow<Event<String>>()
    val sectionEvents = uiState.asSharedFlow()

    val menuVisibilityFlow = MutableStateFlow(true)
    val menuVisibility = MutableLiveData(true)

    private val enabledState = MutableStateFlow(true)
    val menuState = enabledState.asStateFlow()

    fun setMenuVisible(visible: Boolean) {
        viewModelScope.launch { UpdateMenuVisibilityCoroutine(this@SharedMenuViewModel, visible).run() }
    }

    fun setMenuEnabled(enabled: Boolean) {
        enabledState.value = enabled
    }

    /** Notifications were allowed on a feed: offer the groups to receive them for. */
    fun refresh() {
        viewModelScope.launch { EnterGroupsLogCoroutine(this@SharedMenuViewModel).run() }
    }

    /** Notifications were allowed on the home screen: offer the groups to receive them for. */
    fun updateDataSwitcher() = refresh()
}
