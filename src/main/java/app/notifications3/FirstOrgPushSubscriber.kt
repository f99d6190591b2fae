/*
 * Registers the device, then subscribes it to notification groups listed in school sort order. The
 * first group is subscribed once, guarded by a flag persisted through the repository container,
 * and each other group is subscribed if it is flagged for subscription.
 */
package app.notifications3

import app.flow.PollingSource
import groups.NotificationGroup
import result.NoneState
import result.Result
import result.Success

class FirstOrgPushSubscriber(
    private val repository: PollingSource,
    private val createNotificationDeviceUseCase: CreateNotificationDeviceUseCase,
    private val groupSubscriptionUseCase: NotificationLookup,
    private val getNotificationGroupsByOrganizationsUseCase: GetNotificationGroupsByOrganizationsUseCase,
) {
    suspend fun subscribeToFirstOrgGroups(): Result<*> {
        val firebaseDeviceRegistration = createNotificationDeviceUseCase.registerDevice()

        // Without a registered device no group is touched and NoneState is returned.
        if (firebaseDeviceRegistration !is Success) {
            return NoneState()
        }

        val groupsResult = getNotificationGroupsByOrganizationsUseCase.getGroupsByOrganizations()
        if (groupsResult is Success) {
            val notificationGroups = groupsResult.result as Iterable<NotificationGroup>
            // Index 0 takes the first-org branch only while the stored flag is unset. Once the
            // flag is set, the first group falls to the shouldSubscribe check like the rest.
            notificationGroups.forEachIndexed { index, group ->
                if (index == 0 && repository.container.isSubscribedToFirstOrgPush().not()) {
                    // Subscription to the first group.
                    val shouldSubscribe = true
                    groupSubscriptionUseCase.findNotificationStatus(group.id, shouldSubscribe)

                    //cache a subscription state
                    repository.container.apply {
                        liveFeedStore.preferences.edit().putBoolean("subscribed_to_first_org_push_groups", true).apply()
                        pushState.initialized = true
                    }
                } else if (group.shouldSubscribe) {
                    // Subscription to the rest of the groups.
                    val shouldSubscribe = true
                    groupSubscriptionUseCase.findNotificationStatus(group.id, shouldSubscribe)
                }
            }
            return Success(Unit)
        }

        // This line is reached when the groups lookup is not a Success, so that case also reports
        // Success.
        return Success(Unit)

    }
}
