/*
 * Checks that notification status can be fetched, either for one id or for a group looked up by
 * id. A successful device availability check is required first, and its result supplies the chat
 * id. The repository response is then mapped to LookupSuccess, a NOT_FOUND failure or an UNKNOWN
 * failure.
 */
package app.notifications3

import app.flow.PollingSource
import app.flow.PollingSourceApi
import result.Success
import result.states.Error
import result.states.NotFoundResult
import result.states.Response
import result.isSuccess
import notifications.FailureType

class NotificationLookup(
    repository: PollingSource,
    private val getNotificationGroupsUseCase: GetNotificationGroupsUseCase,
    private val getNotificationDeviceUseCase: GetNotificationDeviceUseCase,
) {
    private val repository: PollingSourceApi = repository

    suspend fun findNotificationStatus(groupId: Long, isGroupMode: Boolean): Outcome {
        val availability = getNotificationDeviceUseCase.checkAvailability()

        if (availability !is Success) {
            return Failure(FailureType.UNKNOWN)
        }

        val chatId = availability.result!!.id

        val result: Response<*> = if (!isGroupMode) {
            repository.fetchStatus(groupId, chatId)
        } else {
            val groups = getNotificationGroupsUseCase.getNotificationGroups()

            if (groups !is Success) {
                return Failure(FailureType.UNKNOWN)
            }

            // A failed groups call, a null list and a list with no matching id all give UNKNOWN,
            // never NOT_FOUND.
            val group = groups.result?.find { it.id == groupId } ?: return Failure(FailureType.UNKNOWN)

            repository.fetchGroupStatus(chatId, group)
        }

        return if (result.isSuccess()) {
            LookupSuccess
        } else {
            // Only an Error whose cause is NotFoundResult becomes NOT_FOUND; every other failed
            // response becomes UNKNOWN.
            if ((result as Error).cause is NotFoundResult) Failure(FailureType.NOT_FOUND)
            else {
                Failure(FailureType.UNKNOWN)
            }
        }
    }
}
