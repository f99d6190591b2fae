/*
 * Calls the notification endpoints of FilesApi to register a device token, list notification
 * groups, subscribe to a group and update a subscription. Each HTTP response becomes a Success, or
 * an Error carrying UnknownFailure or NotFoundResult. The methods share no state besides the api
 * and can be called in any order. registerDevice, subscribeToGroup and updateGroupSubscription
 * turn any thrown Exception into Error(UnknownFailure), while getNotificationGroups lets
 * exceptions reach its caller.
 */
package app.notifications

import api.FilesApi
import app.prefs.orFalse
import com.branelor.media.settings.provider.repository.remote.retrofit.models.CreateDeviceRequestBody
import com.branelor.media.settings.provider.repository.remote.retrofit.models.GroupSubscriptionRequestBody
import com.branelor.media.settings.provider.repository.remote.retrofit.models.SubscriptionGroupDTO
import chats.ChatIdHolder
import files.DocumentOptionsSheetLauncher
import groups.NotificationGroup
import result.states.Error
import result.states.NotFoundResult
import result.Success
import result.states.UnknownFailure

class NotificationRepository(
    private val api: FilesApi,
    private val mapper: DocumentOptionsSheetLauncher
) {

    suspend fun registerDevice(
        fcmToken: String,
        platform: String,
        clientId: String
    ): Any? {
        return try {
        val body = CreateDeviceRequestBody(
            device_token = fcmToken,
            platform = platform
        )

        val response = api.createDevice(
            clientId = clientId,
            body = body
        )

        // Any one of three checks fails the call: a non-2xx status, a null body, or an isSuccess
        // flag that orFalse does not report as true.
        if (!response.isSuccessful || response.body() == null || !response.body()!!.isSuccess.orFalse()) {
            Error(UnknownFailure.INSTANCE)
        } else {
            // A response without a device id counts as a failure
            Success(
                response.body()
                    ?.data
                    ?.id
                    ?.let { ChatIdHolder(it.toLong()) }
                    ?: return Error(UnknownFailure.INSTANCE)
            )
        }
    } catch (exception: Exception) {
        // Any Exception thrown while building or sending the request yields the same
        // UnknownFailure as a rejected response.
        Error(UnknownFailure.INSTANCE)
    }
    }

    suspend fun getNotificationGroups(
        clientId: Long
    ): Any? {
        val response = api.getNotificationGroups(
            clientId = clientId
        )

        if (!response.isSuccessful) {
            return Error(UnknownFailure.INSTANCE)
        }

        // Groups missing an id, a name or an orgId are dropped, and a null body or groups list
        // gives an empty list. Every kept group starts unselected, with orgId as its schoolId.
        val groups = response.body()
            ?.groups
            ?.mapNotNull { dto ->
                NotificationGroup(
                    id = dto.id ?: return@mapNotNull null,
                    name = dto.name ?: return@mapNotNull null,
                    selected = false,
                    schoolId = dto.orgId ?: return@mapNotNull null
                )
            }
            ?: emptyList()

        return Success(groups)
    }

    suspend fun subscribeToGroup(
        clientId: Long,
        notificationKey: String
    ) = try {
        val body = GroupSubscriptionRequestBody(
            group = SubscriptionGroupDTO(
                notificationKey = notificationKey
            )
        )

        val response = api.subscribeToGroup(
            clientId = clientId,
            body = body
        )

        when {
            // This is checked before isSuccessful so that a 404 maps to NotFoundResult. For
            // example, a 404 gives NotFoundResult, while a 500 falls through to UnknownFailure.
            response.raw().code == 404 -> {
                Error(NotFoundResult.INSTANCE)
            }

            !response.isSuccessful -> {
                Error(UnknownFailure.INSTANCE)
            }

            // A 2xx reply succeeds only when orFalse turns the body's isSuccess flag true;
            // otherwise the else branch reports UnknownFailure.
            response.body()?.isSuccess.orFalse() -> {
                Success(Unit)
            }

            else -> {
                Error(UnknownFailure.INSTANCE)
            }
        }
    } catch (exception: Exception) {
        Error(UnknownFailure.INSTANCE)
    }

    suspend fun updateGroupSubscription(
        id: Long,
        groupId: Long
    ): Any? = try {
        val response = api.updateGroupSubscription(
            id = id,
            groupId = groupId
        )

        when {
            // These are the same status-then-flag checks as subscribeToGroup, but with no separate
            // 404 case, so a 404 here is reported as UnknownFailure.
            !response.isSuccessful -> {
                Error(UnknownFailure.INSTANCE)
            }

            response.body()?.isSuccess.orFalse() -> {
                Success(Unit)
            }

            else -> {
                Error(UnknownFailure.INSTANCE)
            }
        }
    } catch (exception: Exception) {
        Error(UnknownFailure.INSTANCE)
    }
}
