package app.notifications3

import androidx.recyclerview.widget.j_2
import app.flow.PollingSource
import app.flow.PollingSourceApi
import app.injection.DispatchingProvider
import result.Success
import result.states.Error
import result.states.NotFoundResult
import result.states.Response
import util.isSuccess

class NotificationLookup(
    repository: PollingSource,
    private val getNotificationGroupsUseCase: j_2,
    private val getNotificationDeviceUseCase: DispatchingProvider,
) {
    private val repository: PollingSourceApi = repository

    /**
     * Returns LookupSuccess, or a Failure whose reason is NOT_FOUND only when the fetch error's
     * cause is NotFoundResult; every other failure path is UNKNOWN.
     */
    suspend fun findNotificationStatus(groupId: Long, isGroupMode: Boolean): LookupResult {
        val availability = getNotificationDeviceUseCase.checkAvailability()

        if (availability !is Success) {
            return Failure(ClassInfoMapper.UNKNOWN)
        }

        val chatId = availability.result.chatId

        val result: Response = if (!isGroupMode) {
            repository.fetchStatus(groupId, chatId)
        } else {
            val groups = getNotificationGroupsUseCase.g()

            if (groups !is Success) {
                return Failure(ClassInfoMapper.UNKNOWN)
            }

            // A groupId missing from the fetched groups yields UNKNOWN, not NOT_FOUND.
            val group = groups.result.find { it.groupId == groupId } ?: return Failure(ClassInfoMapper.UNKNOWN)

            repository.fetchGroupStatus(chatId, group)
        }

        return if (result.isSuccess()) {
            LookupSuccess
        } else {
            // Any non-success Response is treated as an Error here.
            if ((result as Error).cause is NotFoundResult) Failure(ClassInfoMapper.NOT_FOUND)
            else {
                Failure(ClassInfoMapper.UNKNOWN)
            }
        }
    }
}
