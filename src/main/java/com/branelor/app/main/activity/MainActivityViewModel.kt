package com.branelor.app.main.activity

import actions.MainActivityAction
import actions.NotificationContentType
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.notifications3.GetNotificationGroupsUseCase
import app.auth.api.AuthRepository
import app.badges.BadgeManager
import app.main.AnnouncementEvent
import app.main.NamedThreadInfo
import app.main.NavigationEvent
import app.main.SimpleThreadInfo
import app.main.initializeSettingsCoroutine
import app.main.checkSettingsCoroutine
import app.main.MainViewModelNotificationsLambda
import app.prefs.FeatureFlags
import app.prefs.SecurePrefs
import app.prefs.SuccessState
import app.prefs.orFalse
import app.rooms.wards.WardsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import subscriptions.GetSubscriptionsUseCase
import yd.ClassesViewModel
import com.branelor.palmsc.R
import com.google.gson.Gson
import app.prefs.ErrorState
import app.prefs.hasValue
import app.prefs.isPositive
import app.prefs.orZero
import groups.NotificationGroup
import badges.BadgeRecord
import app.classes.ClassFeatureType
import app.main.MainActivityFlowCollector
import app.prefs.Event
import app.classes.ClassBadgeInfo
import domain.AthleticsFilterEvent
import domain.School
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import logging.Logger
import mappers.RoomsSectionsMapper
import notifications.FailureType
import app.notifications3.NotificationLookup
import app.notifications3.CreateNotificationDeviceUseCase
import app.notifications3.Failure
import resources.ResourceProvider
import result.Success
import settings.SettingsMapper
import app.repository2.CurrentSchoolUseCase
import app.repository2.FeedRepository
import app.repository2.InitAppUseCase
import app.repository2.SchoolDataUseCase

@HiltViewModel
class MainActivityViewModel @Inject constructor(
    val authRepository: AuthRepository,
    val roomsInfoRepository: WardsRepository,
    val classesRepository: ClassesViewModel,
    val sharedPreferencesManager: SecurePrefs,
    val roomsSectionsMapper: RoomsSectionsMapper,
    private val mapper: PushNotificationMapper,
    private val settingsMapper: SettingsMapper,
    resourceProvider: ResourceProvider,
    badgesNotifier: BadgeManager,
    val flagManager: FeatureFlags,
    val initOrganizationUseCase: InitAppUseCase,
    val schoolsUseCase: SchoolDataUseCase,
    val subscriptionsUseCase: GetSubscriptionsUseCase,
    val currentSchoolUseCase: CurrentSchoolUseCase,
    val currentSectionUseCase: FeedRepository,
    val notificationGroupsUseCase: GetNotificationGroupsUseCase,
    private val groupSubscriptionUseCase: NotificationLookup,
    private val createNotificationDeviceUseCase: CreateNotificationDeviceUseCase,
) : ViewModel() {

    companion object {
        private const val KEY_IS_ROOMS_VIEW = "is_rooms_view"
    }

    var notificationId = 0L

    private val _enabledState = MutableStateFlow(true)
    val enabledState = _enabledState
    private val _roomsViewState = MutableStateFlow(true)
    val roomsViewState = _roomsViewState
    // Set once the client's subscriptions are known.
    private val _toastMessage = MutableLiveData<Boolean?>()
    val toastMessage = _toastMessage

    val authSchoolState = MediatorLiveData<Any>()
    val roomsAvailableState = combine(enabledState, roomsViewState) { enabled, roomsView ->
        enabled && roomsView
    }.asLiveData()
    // True hides the media/rooms switch: the client is not subscribed to both.
    val subscriptionsState = roomsAvailableState.map { available -> !available }.distinctUntilChanged()
    // Signed in (success with true), signed out (success with false), or the sign-in failing.
    val authUserState = authRepository.loginState.asLiveData().distinctUntilChanged()
    // Read from the login state itself, so it is current in every observer of authUserState.
    val isSignedIn: androidx.lifecycle.LiveData<Boolean> = object : androidx.lifecycle.LiveData<Boolean>() {
        override fun getValue() = isUserSignedIn()
    }
    private val _notificationAction = MutableStateFlow<NavigationEvent?>(null)
    val notificationAction = _notificationAction
    val mutableNotificationAction = _notificationAction
    val pendingNotification = _notificationAction
    // True while the rooms side is shown.
    private val buttonsEnabled = MutableStateFlow(false)
    val mutableButtonsEnabled = buttonsEnabled
    val buttonsEnabledState = buttonsEnabled.asLiveData()
    val currentSchoolState = currentSchoolUseCase.observeSchools()
    val classesState = currentSectionUseCase.schoolFeed()
    /**
     * Every rooms emission clears the loading flag as it passes through. _roomsLoading is declared
     * below, but it is only read when the callback runs, after construction.
     */
    val roomsState = classesRepository.classesFlow.map { classes -> settingsMapper.map(classes) }
        .asLiveData()
        .distinctUntilChanged()
        .map { rooms -> rooms.also { _roomsLoading.value = false } }
    private val _roomsLoading = MutableLiveData<Boolean>()
    val roomsLoading = _roomsLoading
    // The message of a start that failed, shown once.
    val mutableRoomsLoading = MutableLiveData<Int>()
    private val _roomsEvents = MutableSharedFlow<Any>()
    val roomsEvents = _roomsEvents
    val mutableRoomsEvents = _roomsEvents
    private val _sectionEvents = MutableSharedFlow<Any>()
    val sectionEvents = _sectionEvents
    val mutableSectionEvents = _sectionEvents
    private val _subscribeState = MutableStateFlow(true)
    val subscribeState = _subscribeState.asLiveData().distinctUntilChanged()
    val subscriptionResult = MutableLiveData<Any>()
    // True on the top-level destinations.
    private val _wardContent = MutableLiveData(true)
    val wardContent = _wardContent
    val mutableWardContent = _wardContent
    val isOpenedByWardContentLiveEvent = MutableLiveData<Boolean>()
    var wardContentJson: String = ""
    var wardContentType: String = ""
    // The tag of the fragment shown over the navigation host, "" when none.
    private val _searchQuery = MutableLiveData("")
    val searchQuery = _searchQuery
    val mutableSearchQuery = _searchQuery
    private val _searchEvents = MutableSharedFlow<Any>()
    val searchEvents = _searchEvents.asSharedFlow()
    val mutableSearchEvents = _searchEvents
    val toolbarTitle = MutableLiveData<String>()
    // The navigation a notification asked for, kept until it is done.
    var pendingNavigationKey = ""
    var pendingNavigationValue = ""
    var fromNotification = false
    var streamId: String? = null
    var classId: String? = null
    val badgesState = badgesNotifier.userBadges.asLiveData()
    /**
     * Only the unread count is emitted. The user's badges are combined only so that their changes
     * trigger a new emission. The flow starts eagerly with 0.
     */
    val notificationSubscriptionFlowSwitch = classesRepository.unreadCount
        .combine(badgesNotifier.userBadges) { subscriptionsResult, notificationsSubscriptionResult ->
            subscriptionsResult
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, 0)

    // The school's sections, while the media side is shown: the activity opens each one's tab.
    val sectionUpdates: Flow<AthleticsFilterEvent> =
        MainActivityFlowCollector(currentSectionUseCase.schoolFeed(), this, 1) as Flow<AthleticsFilterEvent>

    // The selected class feature, while the rooms side is shown: the activity opens its section.
    val navigateToRooms = (MainActivityFlowCollector(classesRepository.currentClassFlow, this, 2) as Flow<ClassBadgeInfo>)
        .map { feature -> Event(roomsSectionsMapper.toMenuFeature(feature, 0, ClassFeatureType.STREAMS)) }
        .asLiveData()

    // The badge of the selected class, and whether the rooms menu shows a badge at all.
    val selectedClassBadge = (MainActivityFlowCollector(badgesNotifier.badgeUpdates.filterNotNull(), this, 3) as Flow<BadgeRecord>)
        .asLiveData()
    val roomsBadgeVisible = notificationSubscriptionFlowSwitch.map { count -> count > 0 }.asLiveData()

    // The schools to pick from, each time the schools menu is asked for.
    val openSchoolsMenu = MutableLiveData<Array<School>>()

    fun openSchools() {
        viewModelScope.launch {
            val schools = (schoolsUseCase.fetchSchool() as? Success)?.result ?: return@launch
            openSchoolsMenu.value = schools.toTypedArray()
        }
    }

    fun isUserSignedIn(): Boolean = (authRepository.loginState.value as? SuccessState)?.data.orFalse()

    init {
        // Null schools are filtered out, so the state is set only once a school exists.
        authSchoolState.addSource(currentSchoolUseCase.observeSchools().filterNotNull().asLiveData()) { school ->
            authSchoolState.value = school
        }
        // The organization first, then the client's subscriptions decide media and rooms, then
        // the first section of the school, unless a push opened the app on its school's
        // notifications (a positive id from the launching intent).
        viewModelScope.launch {
            MainViewModelNotificationsLambda(this@MainActivityViewModel)()
            initializeSettingsCoroutine()
            if (enabledState.value && !notificationId.isPositive()) checkSettingsCoroutine()
        }
    }

    fun onAction(action: MainActivityAction) {
        when (action) {
            MainActivityAction.OpenRooms ->
                viewModelScope.launch { _roomsEvents.emit(Unit) }

            MainActivityAction.OpenSections -> viewModelScope.launch { _sectionEvents.emit(Unit) }
            // None and the navigation targets trigger no event.
            else -> return
        }
    }

    /**
     * Groups are ordered by the school order from getSchools. Each school with matching groups
     * gets a header entry built from its name and id, followed by its groups. Groups whose
     * schoolId matches no school are dropped. If the school lookup fails, the result is empty.
     */
    suspend fun collectSubscribedGroups(
        classes: List<NotificationGroup>,
    ): List<NotificationGroup> {
        val result = mutableListOf<NotificationGroup>()
        val schoolsResult = schoolsUseCase.fetchSchool()
        if (schoolsResult !is Success) return result

        val schools = schoolsResult.result.orEmpty()
        schools.forEach { school ->
            val filteredClasses = classes.filter { it.schoolId == school.id }
            if (filteredClasses.isNotEmpty()) {
                result.add(NotificationGroup(school.name, school.id))
                result.addAll(filteredClasses)
            }
        }
        return result
    }


    fun reloadData() {
        viewModelScope.launch { classesRepository.refreshClassSelection() }
    }


    /**
     * Submission is allowed only while no content is stored and the notification id is valid.
     * hasContent and hasNonEmptyContent differ only in whether whitespace-only strings count.
     */
    fun canSubmitContent() = wardContentJson.isBlank() &&
            wardContentType.isBlank() &&
            notificationId.isPositive()

    fun hasContent() =
        wardContentJson.isNotBlank() && wardContentType.isNotBlank()

    fun hasNonEmptyContent() =
        wardContentJson.isNotEmpty() && wardContentType.isNotEmpty()

    /**
     * Content counts as present for any non-empty string, even whitespace. A JSON string that does
     * not match Content makes Gson throw before the buttons are disabled.
     */
    fun submitNotificationContent() = when {
        hasNonEmptyContent() -> {
            val content = Gson().fromJson(
                wardContentJson,
                PushNotificationMapper.Content::class.java
            )

            when (NotificationContentType.fromFileType(wardContentType)) {
                NotificationContentType.CLASS_AND_RESOURCE -> {
                    // A ward id is passed only when the notification names exactly one ward and
                    // that ward id is not blank. Zero wards or several wards give null.
                    selectWard(content.wards.singleOrNull().takeIf { it.hasValue() })
                    _notificationAction.value = AnnouncementEvent(
                        content.classId,
                        content.parentType,
                        content.resourceId,
                        content.streamId,
                    )
                }

                NotificationContentType.CLASS -> {
                    val wardId = content.wards.singleOrNull().takeIf { it.hasValue() }
                    selectWard(wardId)
                    _notificationAction.value = SimpleThreadInfo(
                        content.classId,
                        wardId,
                    )
                }

                NotificationContentType.STREAM -> {
                    selectWard(content.wards.singleOrNull().takeIf { it.hasValue() })
                    _notificationAction.value = NamedThreadInfo(
                        content.classId,
                        content.threadId,
                        content.streamId,
                    )
                }

                // An unrecognised content type clears any pending action instead of keeping the
                // previous one.
                null -> {
                    _notificationAction.value = null
                }
            }
        }

        else -> {}
    }.also {
        setButtonsEnabled(false)
    }

    /** Makes the notification's ward the current one in the rooms and classes repositories. */
    private fun selectWard(wardId: String?) {
        if (wardId != null) viewModelScope.launch { roomsInfoRepository.selectWardById(wardId); classesRepository.updateClassesForWard(wardId) }
    }

    fun openClass(classId: String) {
        viewModelScope.launch { classesRepository.selectClass(classId) }
    }

    fun selectSchool(schoolId: String?) {
        if (schoolId != null) {
            viewModelScope.launch { currentSchoolUseCase.selectSchool(schoolId.toLong()) }
        }
    }

    fun setRoomsView(isRoomsView: Boolean) {
        // The buttons follow the chosen view only while the rooms view state is on. The preference
        // is saved in either case.
        if (roomsViewState.value) {
            if (buttonsEnabled.value != isRoomsView) buttonsEnabled.value = isRoomsView
        }
        sharedPreferencesManager.setBoolean(KEY_IS_ROOMS_VIEW, isRoomsView)
    }

    fun setNotificationContent(
        id: Long, content: String, contentType: String
    ) {
        if (notificationId != id) notificationId = id
        if (wardContentJson != content) wardContentJson = content
        if (wardContentType != contentType) wardContentType = contentType
        Logger.debug("WARD Notification Content: $content  Type: $contentType")
    }

    fun setButtonsEnabled(enabled: Boolean) {
        // Changes the value only when it differs. Calling with the current value leaves the state
        // untouched, and no duplicate is emitted.
        _subscribeState.compareAndSet(!enabled, enabled)
    }

    suspend fun subscribeToNotifications(
        selectedClasses: List<NotificationGroup>,
        classes: List<NotificationGroup>,
        selectAll: Boolean,
    ): Any {
        var reloadTokenAndRetry = false
        var otherFailure = false
        // With selectAll, nothing is unsubscribed and every group in classes is subscribed.
        // Otherwise the two lists are compared by equality: selected groups missing from classes
        // are unsubscribed, and classes entries missing from the selection are subscribed.
        val classesToUnsubscribe = if (selectAll) emptyList()
        else selectedClasses.filter { !classes.contains(it) }
        val selectedClassesToSubscribe =
            if (selectAll) classes
            else classes.filter { !selectedClasses.contains(it) }

        // A NOT_FOUND answer means the device registration is gone; it is recreated below
        classesToUnsubscribe.forEach { item ->
            if (!reloadTokenAndRetry) {
                val resource = groupSubscriptionUseCase.findNotificationStatus(item.id, false)
                if (resource is Failure) {
                    if (resource.type == FailureType.NOT_FOUND) {
                        reloadTokenAndRetry = true
                    } else otherFailure = true
                }
            }
        }

        selectedClassesToSubscribe.forEach { selected ->
            if (!reloadTokenAndRetry) {
                val resource = groupSubscriptionUseCase.findNotificationStatus(selected.id, true)
                if (resource is Failure) {
                    if (resource.type == FailureType.NOT_FOUND) {
                        reloadTokenAndRetry = true
                    } else otherFailure = true
                }
            }
        }

        // Runs only after a NOT_FOUND answer. The device is registered again, then every subscribe
        // in the list is retried, including ones that may already have succeeded. Unsubscribes are
        // not retried.
        if (reloadTokenAndRetry) {
            val deviceResource = createNotificationDeviceUseCase.registerDevice()
            if (deviceResource !is Success<*>) {
                return ErrorState(R.string.something_went_wrong_try_again)
            }
            // The first Failure of any type ends the retry with an error. Groups
            // after it are not attempted.
            selectedClassesToSubscribe.forEach { selected ->
                val resource = groupSubscriptionUseCase.findNotificationStatus(selected.id, true)
                when (resource) {
                    is Failure -> return ErrorState(R.string.something_went_wrong_try_again)
                    else -> {}
                }
            }
        } else if (otherFailure) {
            // Without a NOT_FOUND nothing is sent again, so a call that failed otherwise is an error.
            return ErrorState(R.string.something_went_wrong_try_again)
        }

        // The message id is zero when there was nothing to subscribe. For example, a call that
        // only unsubscribes returns SuccessState(0).
        return SuccessState(
            R.string.success_notifications_subscription
                .takeIf { selectedClassesToSubscribe.isNotEmpty() }
                .orZero()
        )
    }
}
