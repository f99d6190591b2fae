package app.data.source

import app.notifications.entity.NotificationDeviceEntity
import app.notifications.entity.NotificationGroupEntity
import app.state.SettingsStateHolder
import app.sync2.DeviceSyncer
import app.sync2.NotificationGroupSyncer
import chats.ChatIdHolder
import files.DocumentOptionsSheetLauncher
import kotlinx.coroutines.flow.MutableStateFlow
import livefeed.storage.SharedPreferencesLiveFeedStore

/**
 * The device's push state kept on the phone: the registered device and the notification groups
 * (with the ones it is subscribed to checked) in the database, mirrored in [pushState] for
 * observers, and the first-organization subscription flag in the preferences.
 */
class AppContainer(
    val deviceDao: DeviceSyncer,
    val groupDao: NotificationGroupSyncer,
    val mapper: DocumentOptionsSheetLauncher,
    val liveFeedStore: SharedPreferencesLiveFeedStore,
    val pushState: SettingsStateHolder,
) {

    @Suppress("UNCHECKED_CAST")
    val groups: MutableStateFlow<List<NotificationGroupEntity>>
        get() = pushState.itemsState as MutableStateFlow<List<NotificationGroupEntity>>

    @Suppress("UNCHECKED_CAST")
    val device: MutableStateFlow<ChatIdHolder>
        get() = pushState.lastSeenState as MutableStateFlow<ChatIdHolder>

    fun isSubscribedToFirstOrgPush(): Boolean =
        pushState.initialized || liveFeedStore.preferences.getBoolean("subscribed_to_first_org_push_groups", false)

    /** Loads the stored groups and device into [pushState] once, before the first read. */
    suspend fun load() {
        if (device.value.id == -1L) {
            deviceDao.getDbDevice()?.let { device.value = ChatIdHolder(it.deviceId) }
        }
        if (groups.value.isEmpty()) {
            groups.value = groupDao.getDbNotificationGroups()
        }
    }

    suspend fun saveDevice(device: NotificationDeviceEntity) {
        deviceDao.refreshDevice(device)
        this.device.value = ChatIdHolder(device.deviceId)
    }

    /** Stores the server's groups; a group keeps its checked state from the stored copy. */
    suspend fun saveGroups(apiGroups: List<NotificationGroupEntity>): List<NotificationGroupEntity> {
        val stored = groupDao.getDbNotificationGroups()
        val merged = apiGroups.map { group ->
            group.copy(isChecked = stored.firstOrNull { it.id == group.id }?.isChecked ?: group.isChecked)
        }
        groupDao.refreshNotificationGroups(merged)
        groups.value = merged
        return merged
    }

    suspend fun setChecked(groupId: Long, checked: Boolean) {
        val updated = groupDao.getDbNotificationGroups().map {
            if (it.id == groupId) it.copy(isChecked = checked) else it
        }
        groupDao.refreshNotificationGroups(updated)
        groups.value = updated
    }
}
