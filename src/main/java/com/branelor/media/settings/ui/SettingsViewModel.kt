package com.branelor.media.settings.ui

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.auth.api.AuthRepository
import yd.ClassesViewModel
import app.audio.DispatchersProvider
import items.SchoolItem
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.prefs.SecurePrefs
import app.core.common.NavigationViewModel
import app.notifications3.GetNotificationDeviceUseCase
import app.notifications3.GetNotificationGroupsUseCase
import app.rooms.wards.WardsRepository
import app.settings.LanguageState
import app.settings.MapGroups
import app.settings.SetLanguageAction
import app.settings.SubmitLanguageUpdate
import app.settings.UpdateLanguage
import app.settings.UpdateLanguageEvent
import app.settings.syncChannels
import app.settings.syncLocales
import app.settings.updateLanguage
import domain.School
import groups.NotificationGroup
import result.Success
import subscriptions.GetSubscriptionsUseCase
import app.repository2.CurrentSchoolUseCase
import app.repository2.DefaultSchoolIdUseCase
import app.repository2.SchoolDataUseCase
import app.repository2.SetLanguageUseCase

/**
 * The settings home: the signed-in account and its ward, the app language, the schools and their
 * notification groups, and signing out (see SettingsClickListener).
 */
@dagger.hilt.android.lifecycle.HiltViewModel
class SettingsViewModel @javax.inject.Inject constructor(val authRepository: AuthRepository, val roomsInfoRepository: WardsRepository, val classesRepository: ClassesViewModel, val sharedPreferencesManager: SecurePrefs, private val dispatchers: DispatchersProvider, val context: Context, currentSchoolUseCase: CurrentSchoolUseCase, getNotificationGroupsUseCase: GetNotificationGroupsUseCase, getNotificationDeviceUseCase: GetNotificationDeviceUseCase, val getSubscriptionsUseCase: GetSubscriptionsUseCase, val schoolsUseCase: SchoolDataUseCase, val defaultSchoolIdUseCase: DefaultSchoolIdUseCase, val preferredLanguageUseCase: SetLanguageUseCase) : NavigationViewModel() {

    /**
     * The app language and the languages to pick from; null languages until they are read.
     */
    val stateFlow = MutableStateFlow(LanguageState(true, null, null))
    val eventFlow = stateFlow
    val languagesState = stateFlow.asLiveData()

    /** A picked language, to be applied by the screen. */
    val eventEmitter = MutableSharedFlow<UpdateLanguageEvent>()

    /**
     * Observed school list, also read synchronously by defaultSchool and toSchoolItems; null until
     * the first emission arrives.
     */
    val schoolsState: LiveData<List<School>> = androidx.lifecycle.liveData {
        emit((schoolsUseCase.fetchSchool() as? Success)?.result.orEmpty())
    }

    /** The schools the user follows (marked in the stored schools, see OrganisationsCacheWriter.updateItems). */
    val organizationsState: LiveData<List<School>> = schoolsState.switchMap {
        schoolsUseCase.repository.localSource.cache.state.map { schools -> schools.filterIsInstance<School>().filter { it.isOrganization } }.asLiveData()
    }

    /** The followed schools were saved: the saving sheet ends. */
    val schoolsSaved = MutableSharedFlow<List<SchoolItem>>()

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
    val hasMultipleSchools = schoolsState.map { schools -> schools.size > 1 }

    /**
     * Resolves the default id against the current schools; if schools have not loaded yet, or no
     * id matches, this yields null.
     */
    val defaultSchoolId: LiveData<SchoolItem?> = schoolsState.switchMap { schools ->
        defaultSchoolIdUseCase.observeDefaultSchool().map { id ->
            schools.firstOrNull { it.id == id }?.let { SchoolItem(it.name, it.id) }
        }.asLiveData()
    }

    /**
     * The stored groups, with a header entry per school.
     */
    val notificationGroups = getNotificationGroupsUseCase.getNotificationGroupsFlow().map { groups ->
        MapGroups(this, 1)(groups.map { NotificationGroup(it.name.orEmpty(), it.orgId, it.id, it.isChecked) })
    }.asLiveData()

    /**
     * True once a notification device exists, false while none is registered.
     */
    val deviceState = getNotificationDeviceUseCase.invoke().distinctUntilChanged().map { device -> device != null }.asLiveData()

    val currentSchoolState = currentSchoolUseCase.observeSchools().map { school -> school?.name }.asLiveData()

    /** The name of the account's selected ward (a guardian's student), or the account's own. */
    val studentName = roomsInfoRepository.selectedWardState.map { ward ->
        "${ward.firstName} ${ward.lastName}".trim().ifEmpty { roomsInfoRepository.userInfoState.value.fullName }
    }

    init {
        viewModelScope.launch(dispatchers.io) { syncLocales(this@SettingsViewModel) }
    }

    /**
     * Snapshot of the current value only; returns an empty array when schools have not emitted
     * yet.
     */
    fun toSchoolItems(schools: LiveData<List<School>>): Array<SchoolItem> {
        return (schools.value?.map { SchoolItem(it.name, it.id) } ?: emptyList()).toTypedArray()
    }

    fun onAction(action: SetLanguageAction) {
        // Both updates start concurrently with no ordering between them.
        viewModelScope.launch { updateLanguage(this@SettingsViewModel, action.language) }
        viewModelScope.launch { SubmitLanguageUpdate(this@SettingsViewModel, UpdateLanguage(action.language))() }
    }

    /** Follows the picked schools and unfollows the others, then tells the screen they are saved. */
    fun updateSchools(selected: List<SchoolItem>) {
        viewModelScope.launch {
            syncChannels(selected)
            schoolsSaved.emit(selected)
        }
    }

    fun setDefaultSchool(schoolId: Long) {
        viewModelScope.launch { defaultSchoolIdUseCase.saveDefaultSchoolId(schoolId) }
    }
}
