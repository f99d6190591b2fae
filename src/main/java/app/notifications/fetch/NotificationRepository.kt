package app.notifications.fetch

import app.notification.NotificationApi
import app.notifications2.Notification
import app.notifications2.NotificationsPage
import dining.api.MenusPaginationHolder
import result.states.Response
import result.states.Error
import result.Success
import result.states.UnknownFailure

/**
 * Builds paged notification lists from the API response. Every failure returns
 * Error(UnknownFailure.INSTANCE), so callers cannot tell the causes apart.
 */
class NotificationRepository(
    private val api: NotificationApi,
    private val mapper: MenusPaginationHolder
) {
    suspend fun fetchNotifications(
        sectionId: Long,
        page: Int?,
        pageSize: Int?
    ): Response<NotificationsPage> {
        var temp: Response<NotificationsPage>?

        val response = try {
            api.fetchNotifications(
                sectionId = sectionId, page = page, pageSize = pageSize
            )
        } catch (e: Exception) {
            // A thrown exception ends the call here, before any status check.
            temp = Error(UnknownFailure.INSTANCE)
            return temp
        }
        if (response.isSuccessful.not()) {
            temp = Error(UnknownFailure.INSTANCE)
            return temp
        }
        val list = response.body()
        if (list != null) {
            // A null notification list gives an empty page rather than a failure. A missing
            // message gives an empty title.
            val totalCount = list.notifications?.map {
                val title = it.message ?: ""
                // For example, month "Jan" and day "5" give "Jan 5".
                val date = "${it.month} ${it.day}"
                Notification(title = title, date = date)
            } ?: emptyList()
            val pagination = mapper.metaMapper.pageCount(list.meta)
            val notifications = NotificationsPage(
                notifications = totalCount, pageCount = pagination
            )
            temp = Success(notifications)
            return temp
        } else {
            temp = Error(UnknownFailure.INSTANCE)
            return temp
        }
    }
}
