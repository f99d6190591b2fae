package com.branelor.media.settings.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.j_2
import app.auth.api.AuthRepository
import com.branelor.palmsc.R
import com.bumptech.glide.c_2
import app.prefs.ErrorState
import app.prefs.SecurePrefs
import app.prefs.SuccessState
import common.orZero
import app.core.common.NavigationViewModel
import groups.NotificationGroup
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import mappers.DocumentOptionsSheetLauncher
import app.notifications3.Failure
import notifications.FailureType
import notifications.GroupSubscriptionUseCase
import app.notifications3.PurchaseRegistrar
import result.Success
import app.repository2.SchoolDataUseCase
import subscriptions.GetSubscriptionsUseCase

/**
 * Loads a school's notification groups and diffs the user's selections into subscribe and
 * unsubscribe calls against the subscription use case.
 */
class NotificationsViewModel(
    // Used for mapping Notification Groups.
    private val mapper: DocumentOptionsSheetLauncher,
    private val sharedPreferencesManager: SecurePrefs,
    private val authRepository: AuthRepository,
    private val schoolsUseCase: SchoolDataUseCase,
    private val getSubscriptionsUseCase: GetSubscriptionsUseCase,
    private val getNotificationGroupsUseCase: j_2,
    private val groupSubscriptionUseCase: GroupSubscriptionUseCase,
    private val createNotificationDeviceUseCase: PurchaseRegistrar
) : NavigationViewModel() {

    init {
        c_2.t(schoolsUseCase.observeSchool()).asLiveData()
    }

    val sessionFlow = authRepository.sessionFlow

    private val messageLiveData = MutableLiveData<Any?>()
    val message = messageLiveData

    /**
     * Each emission from the groups source triggers a fresh load, so the emitted value itself is
     * ignored and the list is refetched and regrouped by school.
     */
    val notificationGroups = c_2.t(getNotificationGroupsUseCase.a()).map {
        resolveGroupsForSchools(loadNotificationGroups())
    }.asLiveData()

    val hasSchools = c_2.t(schoolsUseCase.observeSchool()).map {
        it.isNotEmpty()
    }.asLiveData()

    private val _searchQuery = MutableStateFlow("")
    val searchQuery = _searchQuery

    private val _isSaving = MutableStateFlow(false)
    val isSaving = _isSaving

    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshing = _isRefreshing

    init {
        viewModelScope.launch {
            authRepository.sessionFlow.collect {}
        }
        viewModelScope.launch {
            loadNotificationGroups()
        }
        viewModelScope.launch {
            _searchQuery.collect {}
        }
    }


    /**
     * Output interleaves a header entry built from each school's name and id, followed by that
     * school's groups. Schools with no groups get no header. A failed school fetch yields an empty
     * list, dropping all groups.
     */
    suspend fun resolveGroupsForSchools(notificationGroups: List<NotificationGroup>): List<NotificationGroup> {
        val schoolsToNotificationGroups = mutableListOf<NotificationGroup>()
        val schoolsResponse = schoolsUseCase.fetchSchool()
        if (schoolsResponse is Success) {
            schoolsResponse.data.forEach { school ->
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

    suspend fun loadNotificationGroups(): List<NotificationGroup> {
        val result = getNotificationGroupsUseCase.g()
        return if (result is Success) {
            result.data.map {
                mapper.map(it)
            }
        } else {
            listOf()
        }
    }


    suspend fun updateSubscriptions(
        updatedSubscriptions: List<NotificationGroup>,
        startingSubscriptions: List<NotificationGroup>,
    ): Any {
        var operationError = false

        // Membership relies on NotificationGroup equality, so groups present in both lists cause
        // no call. For example, starting [A, B] and updated [B, C] subscribes C and unsubscribes
        // A.
        val toSubscribe = updatedSubscriptions.filter { !startingSubscriptions.contains(it) }
        val toUnsubscribe = startingSubscriptions.filter { !updatedSubscriptions.contains(it) }

        // After the first NOT_FOUND, remaining subscribe and unsubscribe calls are skipped. Other
        // failure types do not stop the loop and are not reported.
        toSubscribe.forEach { group ->
            if (operationError) return@forEach

            val result = groupSubscriptionUseCase.updateSubscription(
                notificationGroupId = group.id,
                unsubscribing = false,
            )
            if (result is Failure && result.type == FailureType.NOT_FOUND) {
                operationError = true
            }
        }

        toUnsubscribe.forEach { group ->
            if (operationError) return@forEach

            val result = groupSubscriptionUseCase.updateSubscription(
                notificationGroupId = group.id,
                unsubscribing = true,
            )
            if (result is Failure && result.type == FailureType.NOT_FOUND) {
                operationError = true
            }
        }

        // The retry repeats only unsubscriptions. Subscriptions skipped or lost after NOT_FOUND
        // are not retried, yet the result can still be success.
        if (operationError) {
            // If a group was not found, register the device again and retry the unsubscriptions
            if (createNotificationDeviceUseCase.createDevice() !is Success) {
                return ErrorState(R.string.something_went_wrong_try_again)
            }
            // Any failure here, of any type, aborts with an error even if earlier unsubscriptions
            // went through.
            toUnsubscribe.forEach { group ->
                if (groupSubscriptionUseCase.updateSubscription(
                        notificationGroupId = group.id,
                        unsubscribing = true
                    ) is Failure
                ) {
                    return ErrorState(R.string.something_went_wrong_try_again)
                }
            }
        }

        // The success message is shown only when something was unsubscribed. Otherwise the
        // resource id becomes 0 through orZero.
        val unsubscribeFeedback = toUnsubscribe.isNotEmpty()
        return SuccessState(
            R.string.success_notifications_subscription.takeIf { unsubscribeFeedback }.orZero()
        )
    }
}
