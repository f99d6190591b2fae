package app.flow

import app.data.source.AppContainer
import app.notifications.NotificationRepository
import app.notifications.entity.NotificationDeviceEntity
import app.notifications.entity.NotificationGroupEntity
import chats.ChatIdHolder
import groups.NotificationGroup
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import result.Success
import result.states.Response

/**
 * The device's push registration and group subscriptions: the server through [remote], what this
 * device registered and subscribed to in [container].
 */
class PollingSource(
    val container: AppContainer,
    val remote: NotificationRepository,
) : PollingSourceApi {

    fun getNotificationGroups(): Flow<List<NotificationGroupEntity>> =
        container.groups.onStart { container.load() }

    /** The registered device, or null while none is. */
    fun getDevice(): Flow<ChatIdHolder?> =
        container.device.onStart { container.load() }.map { it.takeIf { device -> device.id != -1L } }

    suspend fun getDeviceId(): ChatIdHolder? {
        container.load()
        return container.device.value.takeIf { it.id != -1L }
    }

    /**
     * The groups of the parent organization [clientId] from the server, stored on the phone and
     * marked selected where this device is subscribed.
     */
    suspend fun fetchGroups(clientId: Long): Any? {
        val response = remote.getNotificationGroups(clientId)
        if (response !is Success<*>) return response
        @Suppress("UNCHECKED_CAST")
        val groups = response.result as List<NotificationGroup>
        val stored = container.saveGroups(groups.map { NotificationGroupEntity(it.id, it.name, false, it.schoolId) })
        return Success(groups.map { group -> group.copy(selected = stored.first { it.id == group.id }.isChecked) })
    }

    /**
     * Registers the push token [fcmToken] of the installation [phoneUUID] with the application
     * [sku]; the device id the server gives is stored.
     */
    suspend fun sendPurchase(fcmToken: String, phoneUUID: String, sku: String): Any? {
        val response = remote.registerDevice(fcmToken, "android", sku)
        if (response is Success<*>) {
            val device = response.result as ChatIdHolder
            container.saveDevice(NotificationDeviceEntity(1, device.id, true, phoneUUID, sku, fcmToken, true))
        }
        return response
    }

    override suspend fun fetchStatus(groupId: Long, deviceId: Long): Response<Unit> {
        @Suppress("UNCHECKED_CAST")
        val response = remote.updateGroupSubscription(deviceId, groupId) as Response<Unit>
        if (response is Success<*>) container.setChecked(groupId, false)
        return response
    }

    override suspend fun fetchGroupStatus(deviceId: Long, group: NotificationGroup): Response<Unit> {
        @Suppress("UNCHECKED_CAST")
        val response = remote.subscribeToGroup(deviceId, group.id.toString()) as Response<Unit>
        if (response is Success<*>) container.setChecked(group.id, true)
        return response
    }
}
