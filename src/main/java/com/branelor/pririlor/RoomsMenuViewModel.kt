package com.branelor.pririlor

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import androidx.lifecycle.viewModelScope

import app.badges.BadgeManager as BadgesNotifier
import app.core.common.NavigationViewModel
import callbacks.ClassesFlowFactory
import yd.ClassesViewModel
import flowops.TransformedFlow
import flows.EventFlow
import flows.ValueFlow
import coroutines.CoroutineLauncher as Launcher
import lists.EmptyList
import mappers.RoomsSectionsMapper as ClassInfoMapper
import app.prefs.UiState as Resource
import app.prefs.SecurePrefs as SharedPreferencesManager
import app.rooms.wards.WardsRepository as RoomsInfoRepository
import roomsmenu.RoomsBadgesCollector
import roomsmenu.RoomsUpdateBlock
import app.rooms.model.Ward as RoomsState
import app.classes.ClassItemUI as ClassSection
import app.menu.ClassMenuItem
import app.menu.FeatureMenuItem
import app.menu.WardMenuItem
import api.interceptors.RequestInterceptor

/**
 * Exposes the rooms list, search state and selected class for the rooms menu. The derived flows
 * below are built once, when the view model is constructed.
 */
class RoomsMenuViewModel(
    private val roomsInfoRepository: RoomsInfoRepository,
    private val classesRepository: ClassesViewModel,
    private val mapper: ClassInfoMapper,
    private val badgesNotifier: BadgesNotifier,
    /** The rooms requests' interceptor: the ward whose classes the rooms API serves. */
    val requestInterceptor: RequestInterceptor,
    sharedPreferencesManager: SharedPreferencesManager
) : NavigationViewModel() {

    /** The signed-in rooms user (the menu's header; guardians also get the wards selector). */
    val currentRooms = roomsInfoRepository.userInfoState

    /** The id of the ward whose classes the menu shows (empty for a student). */
    var currentKey: String = ""

    val sharedPreferenceUserType = TransformedFlow<List<WardMenuItem>>(6, roomsInfoRepository.wardsState, this).stateIn(
        this.viewModelScope,
        SharingStarted.Eagerly,
        EmptyList.INSTANCE
    )

    /**
     * selectedClass is the same flow under a second name, so both always hold the same value.
     */
    val schoolFilterSharedPreferenceValue = classesRepository.classState
    /**
     * Reads of selectedClass.value below assume it already holds a Resource whose data is a
     * ClassSection.
     */
    val selectedClass = schoolFilterSharedPreferenceValue

    /**
     * Holds "" only until init copies the selected class id into it.
     */
    val selectedClassId = MutableStateFlow("")

    private val _searchResults = MutableStateFlow(emptyList<ClassMenuItem>())
    val searchResults = ValueFlow(_searchResults)

    private val _isEmptySearch = MutableStateFlow(false)
    val isEmptySearch = ValueFlow(_isEmptySearch)

    val onEmptyStateClick = MutableSharedFlow<Boolean>()
    val onEmptyStateClickFlow = EventFlow(onEmptyStateClick)

    private val _filteredRooms = MutableStateFlow(emptyList<FeatureMenuItem>())
    val filteredRooms = ValueFlow(_filteredRooms)

    val scopeFilterSharedPreferencesKey = combine(selectedClass, searchResults, filteredRooms, ClassesFlowFactory(1, null)).stateIn(
        this.viewModelScope,
        SharingStarted.Eagerly,
        0
    )

    val onSearchResultClick = MutableSharedFlow<Unit>()
    val onSearchResultClickFlow = EventFlow(onSearchResultClick)

    init {
        // Construction fails unless roomsState.value is a RoomsState and the selected class data
        // is a ClassSection.
        currentKey = (roomsInfoRepository.selectedWardState.value as RoomsState).userId
        selectedClassId.value = ((selectedClass.value as Resource).data as ClassSection).id
        val badgeCounts = badgesNotifier.userBadges
        // All four sources go to one RoomsBadgesCollector, so a change in any of them reaches the
        // same collector.
        val flows = arrayOf(
            classesRepository.classState,
            classesRepository.classesFlow,
            classesRepository.currentClassFlow,
            badgeCounts
        )
        TransformedFlow<Unit?>(15, flows, RoomsBadgesCollector(this, null)).stateIn(this.viewModelScope, SharingStarted.Eagerly, null)
    }

    fun updateClasses(list: List<FeatureMenuItem>) {
        Launcher.launch(this.viewModelScope, null, 0, RoomsUpdateBlock(this, list, null), 3)
    }

    /** The shared classes view model: the menu selects classes and tabs on it. */
    val classesViewModel: ClassesViewModel get() = classesRepository

    /** The tab (feature) mapper of the menu. */
    val chatMapper: ClassInfoMapper get() = mapper

    /** The wards of the signed-in guardian as menu entries, the selected one marked. */
    val wardItems get() = sharedPreferenceUserType

    /** The class entries of the menu (the current user's or ward's classes with their badges). */
    val resultFlow get() = _searchResults

    /** The tabs of the selected class with their badges. */
    val featureItems get() = _filteredRooms

    /** Whether the listed classes have unread badges (WardCountCoroutine emits it). */
    val matchCount get() = _isEmptySearch

    /** The class selector opens on true and closes on false (the fragment collects it). */
    val flagEmitter get() = onEmptyStateClick

    /** A signal on which the menu closes. */
    val refreshEmitter get() = onSearchResultClick

    /** The current class list (the signed-in student's or the selected ward's). */
    val itemsFlow get() = classesRepository.classesFlow

    /** The selected class's state as the fragment reads it. */
    val classUIState get() = selectedClass

    /** The text the class list is searched with. */
    val searchString = MutableStateFlow("")

    /** The ward whose classes are loaded: the one selected in the wards repository. */
    val currentStudentId: String get() = roomsInfoRepository.selectedWardState.value.userId

    /** The string resource of the tabs' placeholder (0: none). */
    val featuresState get() = scopeFilterSharedPreferencesKey

    fun setItems(items: List<ClassMenuItem>) {
        _searchResults.value = items
    }

    /**
     * Marks the ward at [position] selected or not; selecting one also makes it the selected ward
     * of the repository, whose classes the menu then shows.
     */
    fun setWardSelectionStateWithin(position: Int, selected: Boolean) {
        val item = wardItems.value.getOrNull(position) ?: return
        item.selected = selected
        if (selected) {
            currentKey = item.userId
            roomsInfoRepository.selectWardById(item.userId)
            classesRepository.updateClassesForWard(item.userId)
            classesRepository.refreshClassSelection()
        }
    }

    /**
     * The ward's classes ([newClasses]) replace the current list when they differ from it; a class
     * of the new list is then selected.
     */
    fun compareClassList(newClasses: List<ClassSection>, currentClasses: List<ClassSection>) {
        if (newClasses != currentClasses) {
            classesRepository.classesFlow.value = newClasses
            classesRepository.refreshClassSelection()
        }
    }
}
