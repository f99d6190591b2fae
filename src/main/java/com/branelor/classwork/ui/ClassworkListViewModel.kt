/*
 * Builds the classwork list state: a paged list of assignments wrapped in a ListController, its
 * load states, the selected tab, the selected class's unread badge, a loading flag and the class
 * title. The selected class comes from classesRepository.classState. selectedClassId reads its
 * current value on every access, so the badge filter and refreshBadges always use the class
 * selected at that moment. Several members are aliases that expose the same object under a second
 * name, and @JvmField turns them into plain public fields for Java callers.
 */
package com.branelor.classwork.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.assignment.ui.Descriptor
import app.auth.api.AuthRepository
import app.badges.BadgeManager
import badges.BadgeRecord
import app.classwork.list.ClassworkListAction
import app.core.common.NavigationViewModel
import app.prefs.LoadingState
import app.rooms.wards.WardsRepository
import com.branelor.rooms.streams.provider.domain.StreamFilter
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import paginglist.ListController
import rooms.classwork.ClassworkPagingSourceFactory
import yd.ClassesViewModel

@HiltViewModel
class ClassworkListViewModel @Inject constructor(
    authRepository: AuthRepository,
    private val classesRepository: ClassesViewModel,
    val pagingSourceFactory: ClassworkPagingSourceFactory,
    private val badgesNotifier: BadgeManager,
    roomsInfoRepository: WardsRepository
) : NavigationViewModel() {
    /**
     * Holds the selected filter tab index. It starts at 0, the first tab, and selectedTabIndex
     * reads and writes this same field.
     */
    var searchFilterKeyOrder = 0

    var selectedTabIndex: Int
        get() = searchFilterKeyOrder
        set(value) {
            searchFilterKeyOrder = value
        }

    /**
     * Pages hold 20 items and the next page is fetched 20 items before the end. The first load
     * asks for 60 items, three pages, and placeholders are off, so the list holds only loaded
     * items. switchMap rebinds the load-state LiveData to each new paging source that
     * sourceLiveData emits.
     */
    private val singleItemViewModelController = ListController<Descriptor>(
        LivePagedListBuilder(
            pagingSourceFactory,
            PagedList.Config.Builder().setPageSize(20).setPrefetchDistance(20).setInitialLoadSizeHint(60).setEnablePlaceholders(false).build()
        ).build(),
        pagingSourceFactory.sourceLiveData.switchMap { it.loadStatesLiveData },
        pagingSourceFactory.sourceLiveData.switchMap { it.loadStateEventsLiveData },
        ClassworkListAction(0, this),
        ClassworkListAction(1, this),
        ClassworkListAction(2, this)
    )
    /**
     * Observed by the fragment, which passes each new paged list to its list observer.
     */
    @JvmField
    val assignments = singleItemViewModelController.networkListData
    val networkRetryState = singleItemViewModelController.networkRetryLiveData
    val listItemsRefreshStateLiveData =
        singleItemViewModelController.listItemsRefreshStateLiveData

    @JvmField
    val refresher = singleItemViewModelController
    @JvmField
    val listState = networkRetryState
    @JvmField
    val filterTabState = listItemsRefreshStateLiveData

    val currentUser = authRepository.user
    val userState = authRepository.user

    val streamFilters = arrayOf(StreamFilter.FILTER_CREATED, StreamFilter.FILTER_SUBMITTED)
    val filters get() = streamFilters

    /**
     * The unread-classwork badge of the selected class.
     */
    val publishEmptyState = badgesNotifier.userBadges
        .map { badges -> badges.firstOrNull { it.classId == selectedClassId && it.badgeType == BADGE_TYPE } }
        .asLiveData()
    @JvmField
    val unreadCount = publishEmptyState

    /** The class store and the classwork badge records forwarded for the selected class. */
    val classRepository get() = classesRepository
    val badgeUpdates = MutableLiveData<BadgeRecord>()

    /**
     * The mutable flag stays private, and callers get the read-only StateFlow on the next line.
     */
    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading

    /**
     * Holds "" until the selected class flow first emits.
     */
    val publishRoomsTopBarTitle = classesRepository.classState
        .map { it.data.title }
        .stateIn(this.viewModelScope, SharingStarted.Eagerly, "")

    /**
     * refreshBadges runs at construction for the class that is selected then. selectedClassId is a
     * getter with no backing field, so it is usable even though it is declared below.
     */
    init {
        refreshBadges()
    }

    val selectedClassLiveData = classesRepository.classState.asLiveData()
    @JvmField
    val toolbarTitle = selectedClassLiveData

    /**
     * This is re-read on each access and never cached, so a class change is picked up without
     * rebuilding anything.
     */
    private val selectedClassId: String get() = classesRepository.classState.value.data.id

    /**
     * Shows the loading state until the next load of the list ends.
     */
    fun reload() {
        // Set before the coroutine starts, so the spinner shows at once.
        _isLoading.value = true
        viewModelScope.launch {
            // asFlow first replays the LiveData's current value, and drop(1) skips it. Without
            // that skip, a list already in a non-loading state would end the wait at once. If no
            // further non-loading state arrives, the flag stays true.
            networkRetryState.asFlow().drop(1).first { it !is LoadingState }
            _isLoading.value = false
        }
    }

    fun refreshBadges() {
        // Requests badge work for the "classwork" type of the class selected at call time.
        badgesNotifier.launchBadgeMutation(selectedClassId, BADGE_TYPE, this.viewModelScope)
    }

    companion object {
        private const val BADGE_TYPE = "classwork"
    }
}
