/*
 * Retrofit service whose single suspending GET returns the home section inside the raw HTTP
 * Response.
 */
package app.home.network

import com.branelor.app.home.provider.api.models.HomeSectionResponse
import retrofit2.Response
import retrofit2.http.GET

interface HomeSectionApi {

    @GET("v2/o/[school_id]/home.json")
    suspend fun getHomeSection(): Response<HomeSectionResponse>
}
