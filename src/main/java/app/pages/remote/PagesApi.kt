/*
 * Retrofit endpoint that fetches one school section's pages.json; both ids fill the URL path, and
 * the wrapped Response leaves status checks to the caller.
 */
package app.pages.remote

import com.branelor.media.pages.provider.repository.remote.api.models.PagesResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.Response

interface PagesApi {

    @GET("v1/o/{pages_school_id}/s/{pages_section_id}/pages.json")
    suspend fun fetchPages(
        @Path("pages_school_id") schoolId: Long,
        @Path("pages_section_id") sectionId: Long
    ): Response<PagesResponse>
}
