/*
 * Backs the stream screen: a paged list of posts from StreamSourceFactory, filtered by the
 * selected tab, plus the class title, unread badges, post translation and navigation on post
 * clicks. refresh copies the tab's StreamListType into the factory and invalidates the current
 * data source, so LivePagedListBuilder builds a new PagedList, which streams passes on while
 * clearing the refreshing flag. Between refreshes, selectedItems gathers viewed posts keyed by
 * list position, fed by onStreamViewed, clicks and onStreamsLoaded. The selected class id is read
 * from classesRepository.classState each time badges are synced or filtered, so it always follows
 * the current class.
 */
package com.branelor.rooms.streams.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import androidx.work.WorkManager
import app.auth.api.AuthRepository
import app.badges.BadgeManager
import badges.BadgeType
import app.core.common.NavigationViewModel
import app.prefs.Event
import app.prefs.Resource
import app.rooms.streams.StreamSourceFactory
import app.rooms.wards.WardsRepository
import app.streams.mapping.TranslationRepository
import app.streams.model.AnnouncementStreamUi
import app.streams.model.AssessmentItem
import app.streams.model.AssignmentItem
import app.streams.model.ContentState
import app.streams.model.LayoutType
import app.streams.model.StreamListType
import app.streams.model.StreamPostUi
import app.streams.model.ViewedStream
import app.streams.requestPostTranslation
import app.streams.syncSeenAnnouncements
import app.submit.assignment.SubmitAssignmentDirections
import app.submit.assignment.ViewAssignmentDirections
import assessment.StartAssessmentDirections
import com.branelor.palmsc.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.assessments.results.ViewGradedAssessment
import yd.ClassesViewModel

@HiltViewModel
class StreamsViewModel @Inject constructor(
    authRepository: AuthRepository,
    private val streamsDataSourceFactory: StreamSourceFactory,
    val classesRepository: ClassesViewModel,
    val streamRepository: TranslationRepository,
    private val badgesNotifier: BadgeManager,
    val workManager: WorkManager,
    private val roomsInfoRepository: WardsRepository,
) : NavigationViewModel() {

    /**
     * Index into filters: 0 is all posts, 1 announcements, 2 classwork. The fragment sets it
     * before calling refresh.
     */
    var selectedTabIndex: Int = 0

    /**
     * With no replay, an emission made while nothing collects is dropped.
     */
    private val _events = MutableSharedFlow<Unit>()
    val events: SharedFlow<Unit> = _events.asSharedFlow()

    /**
     * Translation progress and results of single posts.
     */
    val eventChannel = MutableSharedFlow<Resource<StreamPostUi>>()
    val eventFlow: SharedFlow<Resource<StreamPostUi>> = eventChannel.asSharedFlow()

    /**
     * Whether the classwork tab has something to show.
     */
    val loadingState = MutableStateFlow(true)

    /**
     * True once the reader dismissed the notification prompt.
     */
    val appConfig = MutableStateFlow(false)

    /**
     * Pages of 20 posts are loaded, the next page is fetched once the reader is within 20 items of
     * the end, and the first load asks for 60 (three pages). Without placeholders the list size
     * equals the number of posts loaded.
     */
    val pagedItems: LiveData<PagedList<StreamPostUi>> = LivePagedListBuilder(
        streamsDataSourceFactory,
        PagedList.Config.Builder()
            .setPageSize(20)
            .setPrefetchDistance(20)
            .setEnablePlaceholders(false)
            .setInitialLoadSizeHint(60)
            .build()
    ).build()

    /**
     * switchMap follows whichever data source the factory currently holds, so load states keep
     * coming after invalidate replaces the source.
     */
    val pagerFlow: LiveData<Resource<Any>> = streamsDataSourceFactory.sourceLiveData.switchMap { it.loadStatesLiveData }

    val refreshState: LiveData<Resource<Any>> = streamsDataSourceFactory.sourceLiveData.switchMap { it.loadStateEventsLiveData }

    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean> = _isRefreshing

    /**
     * The refreshing flag is cleared only when a new list arrives here, and this map runs only
     * while streams has an observer.
     */
    val streams: LiveData<PagedList<StreamPostUi>> = pagedItems.map { pagedList ->
        _isRefreshing.value = false
        pagedList
    }

    /**
     * The posts the reader has seen since the last refresh; announcements among them are sent as
     * seen by syncSeenAnnouncements.
     */
    val selectedItems = ArrayList<ViewedStream>()

    private val _unreadBadges = MutableLiveData<Int>()
    val unreadBadges: LiveData<Int> = _unreadBadges

    private val _tabPosition = MutableLiveData(0)
    val tabPosition: LiveData<Int> = _tabPosition
    /**
     * Same value as tabPosition, under another name.
     */
    val tabs: LiveData<Int> get() = tabPosition

    val filters = arrayOf(StreamListType.ALL_POSTS, StreamListType.ANNOUNCEMENTS, StreamListType.CLASSWORK)

    /**
     * Built from tab 0 at construction; refresh keeps it in step with selectedTabIndex afterwards.
     */
    private val _selectedFilter = MutableLiveData(filters[selectedTabIndex])
    val selectedFilter: MutableLiveData<StreamListType> = _selectedFilter
    val filter: LiveData<StreamListType> get() = selectedFilter
    val filterTypes get() = filters
    val dataSourceFactory: StreamSourceFactory get() = streamsDataSourceFactory

    /**
     * Eager sharing starts collecting at creation, and the title is empty until classState yields
     * a class.
     */
    val title: StateFlow<String> = classesRepository.classState
        .map { it.data.title }
        .stateIn(viewModelScope, SharingStarted.Eagerly, "")

    val classChanged = classesRepository.classState
        .map { Event(it.data.id) }
        .asLiveData()

    /**
     * The classes of the selected ward; an empty list shows the no-classes text.
     */
    val subscriptionsState = classesRepository.classesFlow.asLiveData()

    /**
     * The unread-posts badge of the selected class.
     */
    val listState = badgesNotifier.userBadges
        .map { badges -> badges.firstOrNull { it.classId == selectedClassId && it.type == BadgeType.STREAMS } }
        .asLiveData()

    val userState = authRepository.user
    val currentUser = authRepository.user

    /**
     * Read on every call, so badge syncs and filters use the class selected at that moment.
     */
    private val selectedClassId: String get() = classesRepository.classState.value.data.id

    /**
     * Startup order: badges for the current class are synced first, then the scroll-to-top event
     * is emitted and seen announcements are synced in separate coroutines.
     */
    init {
        syncBadges()
        viewModelScope.launch {
            _events.emit(Unit)
        }
        viewModelScope.launch {
            syncSeenAnnouncements(this@StreamsViewModel)
        }
    }

    /**
     * True while the reader gets no notifications at all, by e-mail or push.
     */
    suspend fun hasNoAccess(): Boolean =
        roomsInfoRepository.userInfoState.value.notificationPreferences.none { it.enabled }

    fun onStreamViewed(position: Int, streamUI: StreamPostUi) = addUniqueItem(position, streamUI)

    /**
     * Each list position is kept once.
     */
    fun addUniqueItem(position: Int, item: StreamPostUi) {
        // Keyed by position alone: if position 3 is stored, a later post reported at 3 is ignored.
        if (selectedItems.none { it.position == position }) {
            selectedItems.add(ViewedStream(position, item))
        }
    }

    fun refresh() {
        // The filter and the factory's list type are updated before the source is invalidated, so
        // the rebuilt source loads the new tab. The seen list is then emptied for the new list.
        _selectedFilter.value = filters[selectedTabIndex]
        _tabPosition.value = selectedTabIndex
        streamsDataSourceFactory.listType = filters[selectedTabIndex]
        _isRefreshing.value = true
        streamsDataSourceFactory.sourceLiveData.value?.invalidate()
        selectedItems.clear()
    }

    fun refreshAndClear() {
        refresh()
        syncBadges()
    }

    fun syncBadges() {
        // Runs for the class selected at call time, in viewModelScope, with the "stream" badge
        // type.
        badgesNotifier.launchBadgeMutation(selectedClassId, BADGE_TYPE, viewModelScope)
    }

    fun observeBadges() = syncBadges()

    fun onItemsLoaded(list: PagedList<StreamPostUi>, position: Int) = onStreamsLoaded(list, position)

    /**
     * A short first page counts as seen at once; on the all-posts tab the first page counts as
     * seen when nothing is scrolled yet; otherwise only the posts shown so far.
     */
    fun onStreamsLoaded(list: PagedList<StreamPostUi>, position: Int) {
        // Example: a 15-post list marks all 15 as seen. A 50-post list on tab 0 with position -1
        // marks posts 0 to 19. Any other case re-adds the posts already in selectedItems.
        if (list.size <= 20) {
            markAsSeen(list.snapshot())
        } else if (selectedTabIndex == 0 && position == -1) {
            markAsSeen(list.snapshot().take(20))
        } else {
            // map builds a new list before markAsSeen adds anything, and those posts are re-added
            // under indices 0 to n-1, skipping indices already stored.
            markAsSeen(selectedItems.map { it.stream })
        }
    }

    private fun markAsSeen(items: List<StreamPostUi?>) {
        // The index within the given list becomes the position, and null entries (slots not yet
        // loaded) are skipped.
        items.forEachIndexed { index, item -> if (item != null) addUniqueItem(index, item) }
    }

    fun onStreamClicked(streamUI: StreamPostUi) {
        // Clicked posts share position -1, so only the first clicked post since the last refresh
        // is kept.
        addUniqueItem(-1, streamUI)
    }

    fun onExpandButtonClick(item: StreamPostUi) {
        // Runs in viewModelScope, so a translation request still in progress is cancelled when the
        // view model is cleared.
        viewModelScope.launch { requestPostTranslation(this@StreamsViewModel, item) }
    }

    fun onTranslateButtonClick(item: StreamPostUi) = onExpandButtonClick(item)

    /**
     * Opens the post: an announcement's details, an assignment to submit or its submission, an
     * assessment to take or its result.
     */
    fun onPostClicked(item: StreamPostUi) {
        onStreamClicked(item)
        // Only these three post types navigate; any other post is recorded as clicked and nothing
        // more.
        when (item) {
            is AnnouncementStreamUi -> navigate(AnnouncementDetailDirections(item.announcementId))
            is AssignmentItem -> navigate(
                if (item.submission.state == ContentState.GRADED) ViewAssignmentDirections(item.assignmentId)
                else SubmitAssignmentDirections(item.assignmentId)
            )
            is AssessmentItem -> navigate(
                if (item.status == LayoutType.GRADED) {
                    // The graded view gets the score, points and question count; the start screen
                    // gets only the id and title.
                    ViewGradedAssessment(item.assessmentId, item.title, item.score, item.points, item.questionCount)
                } else {
                    StartAssessmentDirections(item.assessmentId, item.title)
                }
            )
        }
    }

    /**
     * Opens the announcement details screen.
     */
    class AnnouncementDetailDirections(private val announcementId: String) : NavDirections {
        override val actionId: Int get() = R.id.viewAnnouncementDetail
        /**
         * The destination reads its argument under the key "announcementId".
         */
        override val arguments get() = android.os.Bundle().apply { putString("announcementId", announcementId) }
    }

    companion object {
        /**
         * Badge type passed to launchBadgeMutation by syncBadges.
         */
        private const val BADGE_TYPE = "stream"
    }
}
