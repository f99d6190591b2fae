package com.branelor.rooms.streams.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.Config
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import androidx.work.WorkManager
import appdata.AppRepository
import app.auth.api.AuthRepository
import badges.BadgesNotifier
import base.BaseViewModel
import classes.ClassesRepository
import datasource.StreamsDataSourceFactory
import event.Event
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import model.StreamFilter
import model.StreamPostUI
import model.StreamUI
import model.ViewedStream
import paging.Listing
import repository.StreamRepository
import result.Result
import rooms.RoomsInfoRepository
import subscriptions.GetSubscriptionsUseCase

class StreamsViewModel @Inject constructor(
    authRepository: AuthRepository,
    private val streamsDataSourceFactory: StreamsDataSourceFactory,
    private val classesRepository: ClassesRepository,
    private val streamRepository: StreamRepository,
    private val badgesNotifier: BadgesNotifier,
    private val appRepository: AppRepository,
    private val workManager: WorkManager,
    roomsInfoRepository: RoomsInfoRepository,
    private val getSubscriptionsUseCase: GetSubscriptionsUseCase,
) : BaseViewModel() {

    var selectedTabIndex: Int = 0

    val appConfig = appRepository.appConfig

    private val _events = MutableSharedFlow<Unit>()
    val events: SharedFlow<Unit> = _events.asSharedFlow()

    val listing = Listing(
        LivePagedListBuilder(
            streamsDataSourceFactory,
            Config(pageSize = 20, prefetchDistance = 20, enablePlaceholders = false, initialLoadSizeHint = 60),
        ).build(),
        streamsDataSourceFactory.sourceLiveData.switchMap { it.networkState },
        streamsDataSourceFactory.sourceLiveData.switchMap { it.initialLoad },
        { streamsDataSourceFactory.sourceLiveData.value?.retry() },
        { streamsDataSourceFactory.sourceLiveData.value?.invalidate() },
        { _isRefreshing.value = true },
    )

    private val _unreadBadges = MediatorLiveData<Int>()
    val unreadBadges: LiveData<Int> = _unreadBadges

    private val viewedStreams = HashSet<ViewedStream>()

    init {
        syncBadges()
        _unreadBadges.addSource(badgesNotifier.badges.asLiveData()) { badges ->
            _unreadBadges.value = badges
        }
        viewModelScope.launch {
            _events.emit(Unit)
        }
    }

    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean> = _isRefreshing

    val streams: LiveData<PagedList<StreamUI>> = listing.pagedList.map { pagedList ->
        _isRefreshing.value = false
        pagedList
    }

    val refreshState = listing.refreshState

    private val _tabPosition = MutableLiveData(0)
    val tabPosition: LiveData<Int> = _tabPosition

    val filters = arrayOf(StreamFilter.ALL_POSTS, StreamFilter.ANNOUNCEMENTS, StreamFilter.CLASSWORK)

    private val _selectedFilter = MutableLiveData(filters[selectedTabIndex])
    val selectedFilter: LiveData<StreamFilter> = _selectedFilter

    val title: StateFlow<String> = combine(
        roomsInfoRepository.roomName,
        roomsInfoRepository.className,
        classesRepository.selectedClass,
    ) { roomName, className, _ ->
        roomName.ifEmpty { className }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, "")

    val classChanged = classesRepository.selectedClass
        .filterNotNull()
        .map { Event(it.content.id) }
        .asLiveData()

    val showSubscriptionsWarning = classesRepository.classes
        .mapLatest { areSubscriptionsDisabled() }
        .asLiveData()

    val currentUser = authRepository.currentUser

    suspend fun areSubscriptionsDisabled(): Boolean {
        val result = getSubscriptionsUseCase()
        var disabled = false
        if (result is Success) {
            val subscriptions = result.data
            disabled = !(subscriptions.emailSettings.isEnabled || subscriptions.pushSettings.isEnabled)
        }
        return disabled
    }

    fun onStreamViewed(position: Int, streamUI: StreamUI) {
        if (streamUI is StreamPostUI) {
            if (viewedStreams.none { it.position == position }) {
                viewedStreams.add(ViewedStream(position, streamUI))
            }
        }
    }

    fun refresh() {
        listing.refresh()
        viewedStreams.clear()
    }

    fun syncBadges() {
        val classId = classesRepository.selectedClass.value.content.id
        badgesNotifier.sync(classId, "stream", viewModelScope)
    }

    fun onStreamsLoaded(list: PagedList<StreamUI>, position: Int) {
        if (list.size <= 20) {
            viewModelScope.launch {
                streamRepository.markAsSeen(list.snapshot())
            }
        } else if (selectedTabIndex == 0 && position == -1) {
            viewModelScope.launch {
                streamRepository.markAsSeen(list.snapshot().take(20))
            }
        } else {
            viewModelScope.launch {
                streamRepository.markAsSeen(viewedStreams.map { it.stream })
            }
        }
    }

    fun onStreamClicked(streamUI: StreamUI) {
        viewModelScope.launch {
            streamRepository.markAsRead(streamUI)
        }
    }
}
