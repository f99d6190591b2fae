/*
 * Backs the notification settings screen by turning repository and use-case results into
 * observable state: notification groups listed under school headers, whether any school exists,
 * whether the rooms card shows, the time zone, and the names of checked groups. The init block
 * starts collectors in viewModelScope that copy each rooms user-info emission into timezoneName
 * and into the auth repository's notification services. updateSubscriptions compares the groups
 * chosen at save time with the starting ones and subscribes or unsubscribes each difference
 * through findNotificationStatus. If that reports NOT_FOUND, it registers the device again and
 * resends both lists, then reports the outcome as an ErrorState or a SuccessState.
 */
package com.branelor.media.settings.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.auth.api.AuthRepository
import com.branelor.palmsc.R
import app.prefs.ErrorState
import app.prefs.SecurePrefs
import app.prefs.SuccessState
import app.prefs.orFalse
import app.prefs.orZero
import app.core.common.NavigationViewModel
import app.rooms.wards.WardsRepository
import app.settings.collectNotificationsFlow
import groups.NotificationGroup
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.notifications3.Failure
import app.notifications3.GetNotificationGroupsUseCase
import notifications.FailureType
import app.notifications3.NotificationLookup
import app.notifications3.CreateNotificationDeviceUseCase
import result.Success
import app.repository2.SchoolDataUseCase
import subscriptions.GetSubscriptionsUseCase

class NotificationsViewModel(
    val preferences: SecurePrefs,
    val authRepository: AuthRepository,
    val roomsInfoRepository: WardsRepository,
    private val schoolsUseCase: SchoolDataUseCase,
    private val getSubscriptionsUseCase: GetSubscriptionsUseCase,
    private val getNotificationGroupsUseCase: GetNotificationGroupsUseCase,
    val groupSubscriptionUseCase: NotificationLookup,
    private val createNotificationDeviceUseCase: CreateNotificationDeviceUseCase
) : NavigationViewModel() {

    init {
        schoolsUseCase.observeSchool().distinctUntilChanged().asLiveData()
    }

    val sessionFlow = authRepository.loginState

    private val messageLiveData = MutableLiveData<Any?>()
    val message = messageLiveData

    /**
     * Every emission of the groups flow only triggers a fresh fetch through
     * loadNotificationGroups; the emitted list itself is ignored, and the fetched list is then
     * regrouped by school.
     */
    val notificationGroups = getNotificationGroupsUseCase.getNotificationGroupsFlow().distinctUntilChanged().map {
        resolveGroupsForSchools(loadNotificationGroups())
    }.asLiveData()

    val hasSchools = liveData {
        // Emits once: true only when fetchSchool succeeds with a non-empty list, and false on
        // failure, a null result or no schools.
        emit((schoolsUseCase.fetchSchool() as? Success)?.result.orEmpty().isNotEmpty())
    }

    /** The rooms card shows while the client subscribes to rooms. */
    val showRoomsCard: LiveData<Boolean> = liveData {
        // A non-Success result, or a null anywhere along the subscription chain, falls through to
        // orFalse().
        emit((getSubscriptionsUseCase() as? Success)?.result?.roomsSubscription?.isEnabled.orFalse())
    }

    /** The account's time zone, as the rooms user info gives it. */
    val timezoneName = MutableStateFlow("")

    /** The names of the groups this device receives pushes from. */
    val authorizedPushNotificationsGroups: LiveData<List<String>> =
        getNotificationGroupsUseCase.getNotificationGroupsFlow().map { groups ->
            groups.filter { it.isChecked }.map { it.name.orEmpty() }
        }.asLiveData()

    private val _searchQuery = MutableStateFlow("")
    /**
     * This is the same MutableStateFlow object, so anything holding searchQuery can also write to
     * it; isSaving and isRefreshing are exposed the same way.
     */
    val searchQuery = _searchQuery

    private val _isSaving = MutableStateFlow(false)
    val isSaving = _isSaving

    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshing = _isRefreshing

    init {
        viewModelScope.launch {
            authRepository.loginState.collect {}
        }
        viewModelScope.launch {
            // Each user-info emission replaces the previous value, so the flow always holds the
            // latest account's zone.
            roomsInfoRepository.userInfoState.collect { timezoneName.value = it.timeZone }
        }
        viewModelScope.launch {
            // The e-mail choices come with the rooms user info; the screen reads them as the
            // account's notification services.
            roomsInfoRepository.userInfoState.collect { user ->
                user.notificationPreferences.forEach { authRepository.setNotificationService(it) }
            }
        }
        viewModelScope.launch {
            collectNotificationsFlow()
        }
        viewModelScope.launch {
            loadNotificationGroups()
        }
        viewModelScope.launch {
            _searchQuery.collect {}
        }
    }


    /**
     * Builds a flat list in fetchSchool order, with a header group made from each school's name
     * and id followed by that school's groups. For example, schools A(1) and B(2) with groups
     * g1(1), g2(1) and g3(3) give [A, g1, g2]: B has no groups and g3 matches no school, so both
     * are dropped. A failed school fetch returns an empty list.
     */
    suspend fun resolveGroupsForSchools(notificationGroups: List<NotificationGroup>): List<NotificationGroup> {
        val schoolsToNotificationGroups = mutableListOf<NotificationGroup>()
        val schoolsResponse = schoolsUseCase.fetchSchool()
        if (schoolsResponse is Success) {
            schoolsResponse.result.orEmpty().forEach { school ->
                val schoolNotifications = notificationGroups.filter {
                    it.schoolId == school.id
                }
                if (schoolNotifications.isEmpty()) return@forEach

                schoolsToNotificationGroups.add(NotificationGroup(school.name, school.id))
                schoolsToNotificationGroups.addAll(schoolNotifications)
            }
        } else {
            return mutableListOf()
        }
        return schoolsToNotificationGroups
    }

    /**
     * Any non-Success result, or a null list, becomes an empty list, so callers never need to
     * handle a failure here.
     */
    suspend fun loadNotificationGroups(): List<NotificationGroup> {
        val result = getNotificationGroupsUseCase.getNotificationGroups()
        return if (result is Success) {
            result.result.orEmpty()
        } else {
            listOf()
        }
    }


    /**
     * The diff relies on NotificationGroup equality. For starting [a, b] and updated [b, c], c is
     * subscribed and a is unsubscribed. The result is typed Any but is always an ErrorState or a
     * SuccessState.
     */
    suspend fun updateSubscriptions(
        updatedSubscriptions: List<NotificationGroup>,
        startingSubscriptions: List<NotificationGroup>,
    ): Any {
        var operationError = false
        var otherFailure = false

        val toSubscribe = updatedSubscriptions.filter { !startingSubscriptions.contains(it) }
        val toUnsubscribe = startingSubscriptions.filter { !updatedSubscriptions.contains(it) }

        // After the first NOT_FOUND, remaining subscribe and unsubscribe calls are skipped. Other
        // failure types do not stop the loop; they are reported once both lists have been sent.
        toSubscribe.forEach { group ->
            if (operationError) return@forEach

            val result = groupSubscriptionUseCase.findNotificationStatus(
                groupId = group.id,
                isGroupMode = true,
            )
            // NOT_FOUND is the only failure type that triggers device registration; any other
            // Failure type just sets otherFailure.
            if (result is Failure && result.type == FailureType.NOT_FOUND) {
                operationError = true
            } else if (result is Failure) {
                otherFailure = true
            }
        }

        // If a subscribe call hit NOT_FOUND, this whole loop is skipped, so no unsubscription is
        // sent in the first pass.
        toUnsubscribe.forEach { group ->
            if (operationError) return@forEach

            val result = groupSubscriptionUseCase.findNotificationStatus(
                groupId = group.id,
                isGroupMode = false,
            )
            if (result is Failure && result.type == FailureType.NOT_FOUND) {
                operationError = true
            } else if (result is Failure) {
                otherFailure = true
            }
        }

        // After a NOT_FOUND both lists are sent again, so an earlier call that failed otherwise is
        // sent again too; without a NOT_FOUND such a failure is an error.
        if (operationError) {
            // If a group was not found, register the device again and retry the unsubscriptions
            if (createNotificationDeviceUseCase.registerDevice() !is Success) {
                // If registration fails, the method returns before any group is resent.
                return ErrorState(R.string.something_went_wrong_try_again)
            }
            // Every group in the list is resent, including ones that already succeeded in the
            // first pass, and the first failure returns an error.
            toUnsubscribe.forEach { group ->
                if (groupSubscriptionUseCase.findNotificationStatus(
                        groupId = group.id,
                        isGroupMode = false
                    ) is Failure
                ) {
                    return ErrorState(R.string.something_went_wrong_try_again)
                }
            }
            // and the subscriptions, which the first NOT_FOUND left unsent
            if (toSubscribe.any { groupSubscriptionUseCase.findNotificationStatus(groupId = it.id, isGroupMode = true) is Failure }) {
                return ErrorState(R.string.something_went_wrong_try_again)
            }
        } else if (otherFailure) {
            // This branch runs only when there was no NOT_FOUND; after a successful retry, earlier
            // non-NOT_FOUND failures are not reported.
            return ErrorState(R.string.something_went_wrong_try_again)
        }

        // A success message id is attached only when at least one group was unsubscribed; a save
        // that only subscribes passes null through orZero().
        val unsubscribeFeedback = toUnsubscribe.isNotEmpty()
        return SuccessState(
            R.string.success_notifications_subscription.takeIf { unsubscribeFeedback }.orZero()
        )
    }
}
