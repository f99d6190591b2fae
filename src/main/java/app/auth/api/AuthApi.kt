/*
 * Declares the Retrofit endpoints for the auth flow: OAuth and passwordless token requests, mobile
 * settings, terms of use, device registration, password reset, notification preferences and time
 * zones. Each method is a suspend call returning Response<T>, so HTTP error codes come back as a
 * value instead of a thrown exception. The callers shown wrap each call in d_2.V and pass the
 * result on as an ApiResponse.
 */
package app.auth.api

import com.branelor.auth.provider.repository.models.AuthTokenDTO
import com.branelor.auth.provider.repository.models.LoginUserDTO
import com.branelor.auth.provider.repository.models.MobileSettingsDTO
import com.branelor.auth.provider.repository.models.NotificationPreferenceBody
import com.branelor.auth.provider.repository.models.NotificationPreferenceResponseDTO
import com.branelor.auth.provider.repository.models.RecordDeviceBody
import com.branelor.auth.provider.repository.models.RefreshTokenDTO
import com.branelor.auth.provider.repository.models.TermsOfUseDTO
import com.branelor.auth.provider.repository.models.TimeZoneBody
import com.branelor.auth.provider.repository.models.TimeZoneItem
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

interface AuthApi {

    @POST("oauth/token")
    suspend fun requestToken(
        @Body body: LoginUserDTO,
    ): Response<AuthTokenDTO>

    /**
     * Posts to the same oauth/token path as requestToken; only the body type differs.
     */
    @POST("oauth/token")
    suspend fun refreshToken(
        @Body body: RefreshTokenDTO,
    ): Response<AuthTokenDTO>

    @POST("auth/passwordless_session")
    suspend fun loginPasswordless(
        @Body body: LoginUserDTO,
    ): Response<AuthTokenDTO>

    @POST("auth/passwordless_session/resend_code")
    suspend fun resendCode(
        @Body body: LoginUserDTO,
    ): Response<Any>

    /**
     * Retrofit leaves out the Authorization header when token is null, but clientId fills a path
     * segment and has to be non-null when called.
     */
    @GET("api/v1/clients/{clientId}/mobile_settings")
    suspend fun getMobileSettings(
        @Header("Authorization") token: String?,
        @Path("clientId") clientId: Int?,
    ): Response<MobileSettingsDTO>

    @GET("api/v1/terms_of_use")
    suspend fun getTermsOfUse(): Response<TermsOfUseDTO>

    @POST("api/v1/users/{user_id}/accept_terms_of_use")
    suspend fun acceptTermsOfUse(
        @Path("user_id") userId: String,
    ): Response<Any>

    @POST("api/v1/users/{user_id}/record_device")
    suspend fun recordDevice(
        @Path("user_id") userId: String,
        @Body body: RecordDeviceBody,
    ): Response<Any>

    /**
     * The token argument fills the {token_id} segment, so it is sent as part of the URL, not in a
     * body.
     */
    @DELETE("api/v1/users/{user_id}/device_tokens/{token_id}")
    suspend fun deleteDeviceToken(
        @Path("user_id") userId: String,
        @Path("token_id") token: String,
    ): Response<Any>

    /**
     * Retrofit skips a null parts list, so ResetPasswordCollector's null for an empty email sends
     * a multipart request with no fields.
     */
    @Multipart
    @POST("users/password")
    suspend fun resetPassword(
        @Part resetPasswordParts: List<MultipartBody.Part>?,
    ): Response<ResponseBody>

    /**
     * The fixed Accept header asks for a JSON reply, which the converter parses into
     * NotificationPreferenceResponseDTO.
     */
    @Headers("Accept: application/json")
    @PATCH("api/v1/users/notification_preferences")
    suspend fun updateNotificationPreferences(
        @Body body: NotificationPreferenceBody,
    ): Response<NotificationPreferenceResponseDTO>

    /**
     * Unlike most paths here, this one has no api/v1 prefix.
     */
    @GET("time_zones.json")
    suspend fun getTimeZones(): Response<List<TimeZoneItem>>

    /**
     * This Content-Type header sets the media type of the converted TimeZoneBody to the JSON:API
     * type.
     */
    @Headers("Content-Type: application/vnd.api+json")
    @PATCH("api/v1/users/{user_id}")
    suspend fun updateTimeZone(
        @Path("user_id") userId: String,
        @Body body: TimeZoneBody,
    ): Response<Any>
}
