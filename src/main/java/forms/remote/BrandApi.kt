/*
 * Retrofit endpoint that loads one public brand, with brandId filling the URL path.
 */
package forms.remote

import com.branelor.media.sytalix.provider.repository.models.BrandResponseDTO
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface BrandApi {
    @GET("api/v1/public/brands/{brandId}")
    suspend fun fetchBrand(@Path("brandId") brandId: String): Response<BrandResponseDTO>
}
