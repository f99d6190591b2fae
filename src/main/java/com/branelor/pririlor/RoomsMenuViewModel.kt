package com.branelor.pririlor

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import androidx.lifecycle.viewModelScope

import badges.BadgesNotifier
import app.core.common.NavigationViewModel
import callbacks.ClassesFlowFactory
import yd.ClassesViewModel
import coroutines.FlowBuilders
import flowops.TransformedFlow
import flows.EventFlow
import flows.ValueFlow
import launching.Launcher
import lists.EmptyList
import mapping.ClassInfoMapper
import resource.Resource
import resource.SharedPreferencesManager
import roomsinfo.RoomsInfoRepository
import roomsmenu.RoomsBadgesCollector
import roomsmenu.RoomsUpdateBlock
import roomsstate.RoomsState
import sections.ClassSection
import sharedflows.SharedFlows

/**
 * Exposes the rooms list, search state and selected class for the rooms menu. The derived flows
 * below are built once, when the view model is constructed.
 */
class RoomsMenuViewModel(
    private val roomsInfoRepository: RoomsInfoRepository,
    private val classesRepository: ClassesViewModel,
    private val mapper: ClassInfoMapper,
    private val badgesNotifier: BadgesNotifier,
    sharedPreferencesManager: SharedPreferencesManager
) : NavigationViewModel() {

    val currentRooms = roomsInfoRepository.rooms

    var searchQuery: String = ""

    val sharedPreferenceUserType = TransformedFlow(6, roomsInfoRepository.roomEntries, this).stateIn(
        this.viewModelScope,
        SharingStarted.Eagerly,
        EmptyList.INSTANCE
    )

    /**
     * selectedClass is the same flow under a second name, so both always hold the same value.
     */
    val schoolFilterSharedPreferenceValue = classesRepository.selectedClass
    /**
     * Reads of selectedClass.value below assume it already holds a Resource whose data is a
     * ClassSection.
     */
    val selectedClass = schoolFilterSharedPreferenceValue

    /**
     * Holds "" only until init copies the selected class id into it.
     */
    val selectedClassId = FlowBuilders.mutableStateFlow("")

    private val _searchResults = FlowBuilders.mutableStateFlow(EmptyList.INSTANCE)
    val searchResults = ValueFlow(_searchResults)

    private val _isEmptySearch = FlowBuilders.mutableStateFlow(false)
    val isEmptySearch = ValueFlow(_isEmptySearch)

    val onEmptyStateClick = SharedFlows.mutableSharedFlow(0, null, 7)
    val onEmptyStateClickFlow = EventFlow(onEmptyStateClick)

    private val _filteredRooms = FlowBuilders.mutableStateFlow(EmptyList.INSTANCE)
    val filteredRooms = ValueFlow(_filteredRooms)

    val scopeFilterSharedPreferencesKey = combine(selectedClass, searchResults, filteredRooms, ClassesFlowFactory(1, null)).stateIn(
        this.viewModelScope,
        SharingStarted.Eagerly,
        0
    )

    val onSearchResultClick = SharedFlows.mutableSharedFlow(0, null, 7)
    val onSearchResultClickFlow = EventFlow(onSearchResultClick)

    init {
        // Construction fails unless roomsState.value is a RoomsState and the selected class data
        // is a ClassSection.
        searchQuery = (roomsInfoRepository.roomsState.value as RoomsState).id
        selectedClassId.value = ((selectedClass.value as Resource).data as ClassSection).id
        val badgeCounts = badgesNotifier.badgeCounts
        // All four sources go to one RoomsBadgesCollector, so a change in any of them reaches the
        // same collector.
        val flows = arrayOf(
            classesRepository.selectedClass,
            classesRepository.classes,
            classesRepository.classUpdates,
            badgeCounts
        )
        TransformedFlow(15, flows, RoomsBadgesCollector(this, null)).stateIn(this.viewModelScope, SharingStarted.Eagerly, null)
    }

    fun updateRooms(list: List<*>) {
        Launcher.launch(this.viewModelScope, null, 0, RoomsUpdateBlock(this, list, null), 3)
    }
}
