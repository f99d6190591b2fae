package com.branelor.media.settings.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.auth.api.AuthRepository
import app.prefs.Resource
import app.rooms.wards.WardsRepository
import app.settings.TimezoneItemsCollector
import app.settings.TimezoneSelectionSaver
import app.timezone.TimeZoneMapper
import app.timezone.TimeZoneUI
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.core.common.NavigationViewModel

@dagger.hilt.android.lifecycle.HiltViewModel
class TimezoneListViewModel @javax.inject.Inject constructor(val authRepository: AuthRepository, val timeZoneMapper: TimeZoneMapper, val repository: WardsRepository) : NavigationViewModel() {

    /**
     * Starts as an empty list, so collectors see no timezones until the fetch emits.
     */
    val timezonesState = kotlinx.coroutines.flow.MutableStateFlow(listOf<TimeZoneUI>())
    val timezonesStateReadOnly: StateFlow<List<TimeZoneUI>> = timezonesState

    /**
     * The selected time zone, as a list of at most one; starts empty, so observers receive an
     * empty list before the fetch completes.
     */
    val mutableTimezones = MutableLiveData(arrayListOf<TimeZoneUI>())
    val timezones: LiveData<ArrayList<TimeZoneUI>> = mutableTimezones

    private val searchQuery = MutableStateFlow("")

    init {
        // Collection is tied to viewModelScope and stops when the view model is cleared.
        authRepository.fetchTimeZones().onEach { timeZones -> TimezoneItemsCollector(this)(timeZones) }.launchIn(viewModelScope)
    }

    fun setSelectedTimeZone(timeZone: TimeZoneUI) {
        mutableTimezones.value = arrayListOf(timeZone)
    }

    /** The answer to saving the time zone [name]. */
    suspend fun reportErrorState(result: Resource<*>, name: String?) = TimezoneSelectionSaver(this, name)(result)

    /** The saved zone was stored; the list closes. */
    fun onTimezoneSaved() = navigateBack()
}
