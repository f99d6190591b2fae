package app.notifications3

import app.flow.PollingSource
import app.notifications.entity.NotificationGroupEntity
import groups.NotificationGroup
import kotlinx.coroutines.flow.Flow
import result.NoneState
import result.Result
import result.Success

/** The notification groups of the parent organization [clientId]. */
class GetNotificationGroupsUseCase(
    private val clientId: Long,
    val repository: PollingSource,
) {
    /** The stored groups, again whenever a subscription changes. */
    fun getNotificationGroupsFlow(): Flow<List<NotificationGroupEntity>> = repository.getNotificationGroups()

    /** The groups from the server, each selected where this device is subscribed. */
    @Suppress("UNCHECKED_CAST")
    suspend fun getNotificationGroups(): Result<List<NotificationGroup>> {
        val response = repository.fetchGroups(clientId)
        return if (response is Success<*>) response as Success<List<NotificationGroup>> else NoneState()
    }
}
