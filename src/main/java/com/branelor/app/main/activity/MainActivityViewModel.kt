package com.branelor.app.main.activity

import actions.MainActivityAction
import actions.NotificationContentType
import actions.OpenClass
import actions.OpenResource
import actions.OpenStream
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.Transformations
import androidx.recyclerview.widget.j_2
import app.auth.api.AuthRepository
import badges.BadgesNotifier
import classes.ClassesRepository
import com.branelor.palmsc.R
import com.google.android.gms.internal.measurement.n3_2
import com.google.gson.Gson
import common.FlagManager
import common.SharedPreferencesManager
import common.UiError
import common.UiSuccess
import common.isValidId
import common.isValidWardId
import common.orZero
import groups.NotificationGroup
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
import notifications.ErrorType
import notifications.GroupSubscriptionUseCase
import app.notifications3.PurchaseRegistrar
import notifications.SubscriptionFailure
import resources.ResourceProvider
import results.ResourceSuccess
import rooms.RoomsInfoRepository
import settings.SettingsMapper
import subscriptions.GetSubscriptionsUseCase
import app.repository2.CurrentSchoolUseCase
import app.repository2.FeedRepository
import usecase.InitOrganizationUseCase
import app.repository2.SchoolDataUseCase
import usecase.SchoolsUseCase
import viewmodel.ViewModelBase

class MainActivityViewModel(
    private val authRepository: AuthRepository,
    private val roomsInfoRepository: RoomsInfoRepository,
    private val classesRepository: ClassesRepository,
    private val sharedPreferencesManager: SharedPreferencesManager,
    private val roomsSectionsMapper: RoomsSectionsMapper,
    private val mapper: PushNotificationMapper,
    private val settingsMapper: SettingsMapper,
    resourceProvider: ResourceProvider,
    badgesNotifier: BadgesNotifier,
    private val flagManager: FlagManager,
    private val initOrganizationUseCase: InitOrganizationUseCase,
    schoolsUseCase: SchoolDataUseCase,
    private val getSubscriptions: GetSubscriptionsUseCase,
    private val currentSchoolUseCase: CurrentSchoolUseCase,
    private val currentSectionUseCase: FeedRepository,
    private val getNotificationGroupsUseCase: j_2,
    private val groupSubscriptionUseCase: GroupSubscriptionUseCase,
    private val createNotificationDeviceUseCase: PurchaseRegistrar,
) : ViewModelBase() {

    companion object {
        private const val KEY_IS_ROOMS_VIEW = "is_rooms_view"
    }

    private val schoolsUseCase: SchoolsUseCase = schoolsUseCase

    private var notificationId = 0L

    private val _enabledState = MutableStateFlow(true)
    val enabledState = _enabledState
    private val _roomsViewState = MutableStateFlow(true)
    val roomsViewState = _roomsViewState
    private val _toastMessage = MutableLiveData<String?>()
    val toastMessage = _toastMessage

    val authSchoolState = MediatorLiveData<Any>()
    val roomsAvailableState = combine(enabledState, roomsViewState) { enabled, roomsView ->
        enabled && roomsView
    }.asLiveData()
    val subscriptionsState = authRepository.subscriptions.asLiveData().distinctUntilChanged()
    val authUserState = authRepository.user.asLiveData().distinctUntilChanged()
    private val _notificationAction = MutableStateFlow<n3_2?>(null)
    val notificationAction = _notificationAction
    private val buttonsEnabled = MutableStateFlow(false)
    val buttonsEnabledState = buttonsEnabled.asLiveData()
    val currentSchoolState = currentSchoolUseCase()
    val classesState = currentSectionUseCase().map { section -> roomsSectionsMapper.map(section) }
    /**
     * Every rooms emission clears the loading flag as it passes through. _roomsLoading is declared
     * below, but it is only read when the callback runs, after construction.
     */
    val roomsState = Transformations.map(
        classesRepository.classes.map { classes -> settingsMapper.map(classes) }
            .asLiveData()
            .distinctUntilChanged()
    ) { rooms -> rooms.also { _roomsLoading.value = false } }
    private val _roomsLoading = MutableLiveData<Boolean>()
    val roomsLoading = _roomsLoading
    private val _roomsEvents = MutableSharedFlow<Unit>()
    val roomsEvents = _roomsEvents
    private val _sectionEvents = MutableSharedFlow<Unit>()
    val sectionEvents = _sectionEvents
    private val _subscribeState = MutableStateFlow(true)
    val subscribeState = _subscribeState.asLiveData().distinctUntilChanged()
    val subscriptionResult = MutableLiveData<Any>()
    private val _wardContent = MutableLiveData(true)
    val wardContent = _wardContent
    private var wardContentJson: String = ""
    private var wardContentType: String = ""
    private val _searchQuery = MutableLiveData("")
    val searchQuery = _searchQuery
    private val _searchEvents = MutableSharedFlow<Unit>()
    val searchEvents = _searchEvents.asSharedFlow()
    val badgesState = badgesNotifier.badges.distinctUntilChanged()
        .map { badges -> flagManager.filterEnabled(badges) }
        .asLiveData()
    /**
     * Only the unread count is emitted. The badge count is combined only so that its changes
     * trigger a new emission. The flow starts eagerly with 0.
     */
    val notificationSubscriptionFlowSwitch = classesRepository.unreadCount
        .combine(badgesNotifier.badgesCount) { subscriptionsResult, notificationsSubscriptionResult ->
            subscriptionsResult
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, 0)

    init {
        // Null schools are filtered out, so the theme is set only once a school exists.
        authSchoolState.addSource(currentSchoolUseCase().filterNotNull().asLiveData()) { school ->
            authSchoolState.value = resourceProvider.getSchoolTheme(school)
        }
        viewModelScope.launch { initOrganizationUseCase() }
    }

    fun onAction(action: n3_2) {
        when (action) {
            MainActivityAction.OpenRooms ->
                viewModelScope.launch { _roomsEvents.emit(Unit) }

            MainActivityAction.OpenSections -> viewModelScope.launch { _sectionEvents.emit(Unit) }
            // None triggers no event.
            MainActivityAction.None -> return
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
        val schoolsResult = schoolsUseCase.getSchools()
        if (schoolsResult !is ResourceSuccess) return result

        val schools = schoolsResult.data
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
        viewModelScope.launch { classesRepository.refresh() }
    }


    /**
     * Submission is allowed only while no content is stored and the notification id is valid.
     * hasContent and hasNonEmptyContent differ only in whether whitespace-only strings count.
     */
    fun canSubmitContent() = wardContentJson.isBlank() &&
            wardContentType.isBlank() &&
            notificationId.isValidId()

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
                    // that ward passes isValidWardId. Zero wards or several wards give null.
                    val wardId = content.wards.singleOrNull().takeIf { it.isValidWardId() }
                    _notificationAction.value = OpenResource(
                        content.classId,
                        content.resourceId,
                        wardId,
                    )
                }

                NotificationContentType.CLASS -> {
                    val wardId = content.wards.singleOrNull().takeIf { it.isValidWardId() }
                    _notificationAction.value = OpenClass(
                        content.classId,
                        wardId,
                    )
                }

                NotificationContentType.STREAM -> {
                    val wardId = content.wards.singleOrNull().takeIf { it.isValidWardId() }
                    _notificationAction.value = OpenStream(
                        content.classId,
                        content.resourceId,
                        content.streamId,
                        wardId,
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

    fun openClass(classId: String) {
        viewModelScope.launch { classesRepository.selectClass(classId) }
    }

    fun selectSchool(schoolId: String?) {
        if (schoolId != null) {
            viewModelScope.launch { currentSchoolUseCase.select(schoolId) }
        }
    }

    fun setRoomsView(isRoomsView: Boolean) {
        // The buttons follow the chosen view only while the rooms view state is on. The preference
        // is saved in either case.
        if (roomsViewState.value) {
            if (buttonsEnabled.value != isRoomsView) buttonsEnabled.value = isRoomsView
        }
        sharedPreferencesManager.saveBoolean(KEY_IS_ROOMS_VIEW, isRoomsView)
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
                val resource = groupSubscriptionUseCase(item.id, false)
                if (resource is SubscriptionFailure) {
                    if (resource.errorType == ErrorType.NOT_FOUND) {
                        reloadTokenAndRetry = true
                    }
                }
            }
        }

        selectedClassesToSubscribe.forEach { selected ->
            if (!reloadTokenAndRetry) {
                val resource = groupSubscriptionUseCase(selected.id, true)
                if (resource is SubscriptionFailure) {
                    if (resource.errorType == ErrorType.NOT_FOUND) {
                        reloadTokenAndRetry = true
                    }
                }
            }
        }

        // Runs only after a NOT_FOUND answer. The device is registered again, then every subscribe
        // in the list is retried, including ones that may already have succeeded. Unsubscribes are
        // not retried.
        if (reloadTokenAndRetry) {
            val deviceResource = createNotificationDeviceUseCase()
            if (deviceResource !is ResourceSuccess) {
                return UiError(R.string.something_went_wrong_try_again)
            }
            // The first SubscriptionFailure of any error type ends the retry with an error. Groups
            // after it are not attempted.
            selectedClassesToSubscribe.forEach { selected ->
                val resource = groupSubscriptionUseCase(selected.id, true)
                when (resource) {
                    is SubscriptionFailure -> return UiError(R.string.something_went_wrong_try_again)
                    else -> {}
                }
            }
        }

        // The message id is zero when there was nothing to subscribe. For example, a call that
        // only unsubscribes returns UiSuccess(0).
        return UiSuccess(
            R.string.success_notifications_subscription
                .takeIf { selectedClassesToSubscribe.isNotEmpty() }
                .orZero()
        )
    }
}
