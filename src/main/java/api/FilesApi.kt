package api

import com.branelor.media.settings.provider.repository.remote.retrofit.models.CreateDeviceRequestBody
import com.branelor.media.settings.provider.repository.remote.retrofit.models.CreateDeviceResponse
import com.branelor.media.settings.provider.repository.remote.retrofit.models.GroupSubscriptionRequestBody
import com.branelor.media.settings.provider.repository.remote.retrofit.models.NotificationGroupsResponse
import com.branelor.media.settings.provider.repository.remote.retrofit.models.SuccessResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Push registration on the main API: this device under the application (its sku), the parent
 * organization's notification groups, and the device's group subscriptions.
 */
interface FilesApi {

    @POST("v1/applications/{application_sku}/devices.json")
    suspend fun createDevice(
        @Path("application_sku") clientId: String,
        @Body body: CreateDeviceRequestBody,
    ): Response<CreateDeviceResponse>

    @GET("v1/p/{parent_organization_id}/groups.json")
    suspend fun getNotificationGroups(
        @Path("parent_organization_id") clientId: Long,
    ): Response<NotificationGroupsResponse>

    @POST("v1/devices/{device_id}/subscriptions.json")
    suspend fun subscribeToGroup(
        @Path("device_id") clientId: Long,
        @Body body: GroupSubscriptionRequestBody,
    ): Response<SuccessResponse>

    @DELETE("v1/devices/{device_id}/subscriptions/{group_id}.json")
    suspend fun updateGroupSubscription(
        @Path("device_id") id: Long,
        @Path("group_id") groupId: Long,
    ): Response<SuccessResponse>
}
