package com.branelor.classwork.ui

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.stateIn
import androidx.lifecycle.viewModelScope

import androidx.lifecycle.Transformations
import androidx.lifecycle.MediatorLiveData
import assignments.AssignmentsDataSourceFactory
import app.auth.api.AuthRepository
import badges.BadgesNotifier
import app.core.common.NavigationViewModel
import callbacks.ClassesFlowFactory
import yd.ClassesViewModel
import app.classwork.list.ClassworkListAction
import com.branelor.rooms.streams.provider.domain.StreamFilter
import coroutines.FlowBuilders
import app.room.support.NameFormatter
import flowmap.MappedFlow
import flows.ValueFlow
import livedata.LiveDataConversions
import app.observer.ObserverAdapter
import paginglist.ListController
import resource.Resource
import roomsinfo.RoomsInfoRepository
import roomsmenu.ViewModelCallback
import sections.ClassSection
import support.CombineCollector
import support.PagedListBuilder
import support.PagingSettings

/**
 * Pages assignments through assignmentsDataSourceFactory and combines room, class and badge state
 * for the classwork list.
 */
class ClassworkListViewModel(
    authRepository: AuthRepository,
    private val classesRepository: ClassesViewModel,
    private val assignmentsDataSourceFactory: AssignmentsDataSourceFactory,
    private val badgesNotifier: BadgesNotifier,
    roomsInfoRepository: RoomsInfoRepository
) : NavigationViewModel() {
    /**
     * The fragment reads this as the tab index when it sets up its views.
     */
    var searchFilterKeyOrder = 0

    /**
     * The three ClassworkListAction instances differ only by index (0, 1, 2), which selects the
     * action each one runs.
     */
    private val singleItemViewModelController = ListController(
        PagedListBuilder(assignmentsDataSourceFactory, PagingSettings(20, 20, 60, false)).build(),
        Transformations.c(assignmentsDataSourceFactory.dataSourceLiveData, NameFormatter.LOAD_STATE),
        Transformations.c(assignmentsDataSourceFactory.dataSourceLiveData, NameFormatter.REFRESH_STATE),
        ClassworkListAction(this, 0),
        ClassworkListAction(this, 1),
        ClassworkListAction(this, 2)
    )
    val assignments = singleItemViewModelController.networkListData
    val networkRetryState = singleItemViewModelController.networkRetryLiveData
    val listItemsRefreshStateLiveData =
        singleItemViewModelController.listItemsRefreshStateLiveData

    val currentUser = authRepository.currentUser

    val streamFilters = arrayOf(StreamFilter.FILTER_CREATED, StreamFilter.FILTER_SUBMITTED)

    /**
     * Receives badge updates through the source added in init.
     */
    private val _publishEmptyState = MediatorLiveData()
    val publishEmptyState = _publishEmptyState

    private val _isLoading = FlowBuilders.mutableStateFlow(false)
    val isLoading = ValueFlow(_isLoading)

    /**
     * Holds "" until the combined rooms, room state and selected class flow first emits.
     */
    val publishRoomsTopBarTitle =
        combine(
                roomsInfoRepository.rooms,
                roomsInfoRepository.roomsState,
                classesRepository.selectedClass,
                ClassesFlowFactory(2, null)
            ).stateIn(
            this.viewModelScope, SharingStarted.Eagerly, ""
        )

    /**
     * Property initializers and init run in declaration order. selectedClassLiveData is declared
     * after this block, so it is still unset here and must not be read.
     */
    init {
        // This throws during construction if the selected class data is not a ClassSection.
        refreshBadges()
        publishEmptyState.l(
            LiveDataConversions.asLiveData(badgesNotifier.badgeUpdates, null, 3),
            ObserverAdapter(24, ViewModelCallback(3, this))
        )
        // Retry state and assignments are read as flows and merged, so one collector sees changes
        // to either.
        combine(
                LiveDataConversions.asFlow(networkRetryState),
                LiveDataConversions.asFlow(assignments),
                CombineCollector(this, null, 4)
            ).launchIn(
            this.viewModelScope
        )
    }

    val selectedClassLiveData = LiveDataConversions.asLiveData(
        MappedFlow(classesRepository.selectedClass.filterNotNull(), 20), null, 3
    )

    fun refreshBadges() {
        // Same cast as in init: the selected class must already hold ClassSection data.
        val classId = ((classesRepository.selectedClass.value as Resource).data as ClassSection).id
        // "classwork" is sent with the class id to choose which badge counts get refreshed.
        badgesNotifier.refresh(classId, "classwork", this.viewModelScope)
    }
}
