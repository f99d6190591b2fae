/*
 * Looks up the current school's feed id, requests a page of notifications for it, and turns the
 * repository result into a NoneState on failure or a DataState holding the payload on success.
 */
package app.coroutines.pages

import result.isSuccess
import app.notifications.fetch.NotificationRepository
import app.repository2.FeedRepository
import app.repository2.SchoolSyncManager
import result.Success
import state.DataState
import result.NoneState

class NotificationCountFetcher(
    private val notificationsRepository: NotificationRepository,
    private val currentSectionUseCase: FeedRepository
) {
    suspend fun fetchNotifications(page: Int?, pageSize: Int?): Any {
        // The feed repository must be a SchoolSyncManager at runtime, or this cast throws before
        // any request is made.
        val schoolId = (currentSectionUseCase as SchoolSyncManager).awaitSchoolFeed().id
        return notificationsRepository.fetchNotifications(
            schoolId, page, pageSize
        ).let { result ->
            when {
                !result.isSuccess() -> {
                    NoneState()
                }
                else -> {
                    DataState((result as Success<*>).result)
                }
            }
        }
    }
}
