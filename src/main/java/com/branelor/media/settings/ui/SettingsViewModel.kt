package com.branelor.media.settings.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.Transformations
import androidx.recyclerview.widget.j_2
import app.auth.api.AuthRepository
import yd.ClassesViewModel
import com.bumptech.glide.c_2
import app.audio.ChatMapper
import app.audio.DispatchersProvider
import items.SchoolItem
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.core.Holder
import mapping.DocumentOptionsSheetLauncher
import app.injection.DispatchingProvider
import app.prefs.SecurePrefs
import app.core.common.BaseFlowViewModel
import app.rooms.wards.WardsRepository
import schools.School
import settings.SetLanguageAction
import settings.SettingsUiState
import subscriptions.GetSubscriptionsUseCase
import app.repository2.CurrentSchoolUseCase
import app.repository2.DefaultSchoolIdUseCase
import app.repository2.SchoolDataUseCase
import app.repository2.SetLanguageUseCase

@dagger.hilt.android.lifecycle.HiltViewModel
class SettingsViewModel @javax.inject.Inject constructor(private val authAppRepository: AuthRepository, private val roomsInfoRepository: WardsRepository, private val classesRepository: ClassesViewModel, private val mapper: DocumentOptionsSheetLauncher, private val schoolMapper: ChatMapper, private val sharedPreferencesManager: SecurePrefs, private val dispatchers: DispatchersProvider, private val fetchSupportedLanguagesUseCase: Holder, currentSchoolUseCase: CurrentSchoolUseCase, getNotificationGroupsUseCase: j_2, getNotificationDeviceUseCase: DispatchingProvider, private val getSubscriptionsUseCase: GetSubscriptionsUseCase, private val getLanguagesUseCase: SchoolDataUseCase, private val schoolsUseCase: SchoolDataUseCase, private val defaultSchoolIdUseCase: DefaultSchoolIdUseCase, private val preferredLanguageUseCase: SetLanguageUseCase) : BaseFlowViewModel<SettingsUiState, SetLanguageAction>() {

    /**
     * Observed school list, also read synchronously by defaultSchool and toSchoolItems; null until
     * the first emission arrives.
     */
    val schoolsState = c_2.t(schoolsUseCase.observeSchool()).asLiveData()

    private val loadingState = kotlinx.coroutines.flow.MutableStateFlow(false)
    /**
     * Exposes the same MutableStateFlow instance, so callers holding it can also write the loading
     * flag.
     */
    val loadingStateReadOnly = loadingState

    private val refreshingState = kotlinx.coroutines.flow.MutableStateFlow(false)

    /**
     * True only for two or more schools; an empty or single-school list gives false.
     */
    val hasMultipleSchools = c_2.t(schoolsUseCase.observeSchool()).map { schools -> schools.size > 1 }.asLiveData()

    /**
     * Resolves the default id against the current schoolsState value; if schools have not loaded
     * yet, or no id matches, this yields null.
     */
    val defaultSchool = Transformations.c(defaultSchoolIdUseCase.observeDefaultSchool().asLiveData()) { schoolId -> schoolsState.value?.firstOrNull { it.id == schoolId } }

    /**
     * Each new mapped group list switches to a fresh subscriptions LiveData for those groups.
     */
    val notificationGroups = Transformations.map(c_2.t(getNotificationGroupsUseCase.a()).map { groups -> mapper.mapGroups(groups) }.asLiveData()) { groups -> getSubscriptionsUseCase(groups).asLiveData() }

    /**
     * True once a notification device exists, false while none is registered.
     */
    val deviceState = c_2.t(getNotificationDeviceUseCase.invoke()).map { device -> device != null }.asLiveData()

    /**
     * Fetched once per collection; the list is not refreshed afterwards.
     */
    val supportedLanguages = flow { emit(fetchSupportedLanguagesUseCase()) }.asLiveData()

    val currentSchoolState = currentSchoolUseCase().map { school -> school?.name }.asLiveData()

    init {
        viewModelScope.launch { initialLoadCoroutine() }
    }

    override fun loadData(): SettingsUiState? {
        // Locale sync runs on the IO dispatcher while the initial state is returned at once.
        viewModelScope.launch(dispatchers.io) { localeSyncCoroutine() }
        return SettingsUiState(true, null, null)
    }

    /**
     * Snapshot of the current value only; returns an empty array when schools have not emitted
     * yet.
     */
    fun toSchoolItems(schools: LiveData<List<School>>): Array<SchoolItem> {
        return (schools.value?.map { schoolMapper.toSchoolItem(it.name, it.id) } ?: emptyList()).toTypedArray()
    }

    override fun onAction(action: SetLanguageAction) {
        // Both updates start concurrently with no ordering between them.
        viewModelScope.launch { languageUpdateCoroutine(action.language) }
        viewModelScope.launch { submitLanguageUpdate(action) }
    }
}
