package app.flow

import groups.NotificationGroup
import result.states.Response

/** Subscribing the registered device to a group and unsubscribing it. */
interface PollingSourceApi {

    /** Unsubscribes the device [deviceId] from the group [groupId]. */
    suspend fun fetchStatus(groupId: Long, deviceId: Long): Response<Unit>

    /** Subscribes the device [deviceId] to [group]. */
    suspend fun fetchGroupStatus(deviceId: Long, group: NotificationGroup): Response<Unit>
}
