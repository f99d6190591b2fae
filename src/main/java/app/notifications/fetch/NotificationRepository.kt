/*
 * Calls the notification API for one section and page, turns each raw notification into a message
 * and a month-day date string, and pairs that list with a page count from the pagination mapper. A
 * thrown call, an unsuccessful HTTP status or a missing body each end as an error result.
 */
package app.notifications.fetch

import app.notification.NotificationApi
import app.notifications2.Notification
import app.notifications2.Notifications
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
    ): Response<Notifications> {
        var temp: Response<Notifications>?

        val response = try {
            api.fetchNotifications(
                sectionId = sectionId, page = page, pageSize = pageSize
            )
        } catch (e: Exception) {
            temp = Error(UnknownFailure.INSTANCE)
            return temp
        }
        if (response.isSuccessful.not()) {
            temp = Error(UnknownFailure.INSTANCE)
            return temp
        }
        val list = response.body()
        if (list != null) {
            // A null notifications list becomes an empty list rather than an error, and a null
            // message becomes an empty string.
            val totalCount = list.notifications?.map {
                val title = it.message ?: ""
                // Month and day are joined by one space, so month "Mar" and day 5 give "Mar 5".
                val date = "${it.month} ${it.day}"
                Notification(message = title, date = date)
            } ?: emptyList()
            // Total pages come from the response meta, passed through the mapper's base pagination
            // mapper.
            val pagination = mapper.basePaginationDataMapper.pageCount(list.meta)
            val notifications = Notifications(
                notifications = totalCount, totalPages = pagination
            )
            temp = Success(notifications)
            return temp
        } else {
            temp = Error(UnknownFailure.INSTANCE)
            return temp
        }
    }
}
