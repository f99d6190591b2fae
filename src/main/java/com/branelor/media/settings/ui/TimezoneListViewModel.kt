package com.branelor.media.settings.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.auth.api.AuthRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import mapping.DocumentOptionsSheetLauncher
import app.core.common.NavigationViewModel

@dagger.hilt.android.lifecycle.HiltViewModel
class TimezoneListViewModel @javax.inject.Inject constructor(private val authRepository: AuthRepository, private val mapper: DocumentOptionsSheetLauncher) : NavigationViewModel() {

    /**
     * Starts as an empty list, so collectors see no timezones until the fetch emits.
     */
    private val timezonesState = kotlinx.coroutines.flow.MutableStateFlow(listOf<TimezonesWithHeader>())
    val timezonesStateReadOnly: StateFlow<List<TimezonesWithHeader>> = timezonesState

    /**
     * Starts empty, so observers receive an empty list before the fetch completes.
     */
    private val _timezones = MutableLiveData(arrayListOf<TimezonesWithHeader>())
    val timezones: LiveData<ArrayList<TimezonesWithHeader>> = _timezones

    private val searchQuery = MutableStateFlow("")

    init {
        // Collection is tied to viewModelScope and stops when the view model is cleared.
        authRepository.fetchTimeZones().onEach { timeZones -> fetchTimeZonesCollector(timeZones) }.launchIn(viewModelScope)
    }

}
