/*
 * Declares the rooms service endpoints as Retrofit suspend calls that return the whole Response
 * wrapper, so callers can check the status before reading the DTO body.
 */
package app.rooms.wards

import com.branelor.rooms.info.provider.repository.models.DNSSettingsDTO
import com.branelor.rooms.info.provider.repository.models.RoomsInfoDTO
import com.branelor.rooms.info.provider.repository.models.WardsResponseDTO
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface RoomsApi {
    @GET("v1/whoami")
    suspend fun fetchWhoAmI(): Response<RoomsInfoDTO>

    /**
     * The client_id query carries a full client URN, not a bare id.
     */
    @GET("v1/users/available_wards")
    suspend fun fetchAvailableWards(
        @Query("client_id") arnClientId: String
    ): Response<WardsResponseDTO>

    @GET("v1/clients/{client_id}/settings")
    suspend fun fetchClientSettings(
        @Path("client_id") clientId: String
    ): Response<DNSSettingsDTO>
}
