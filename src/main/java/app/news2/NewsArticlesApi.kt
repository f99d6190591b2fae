/*
 * Declares a Retrofit call that fetches one page of articles for a news section.
 */
package app.news2

import com.branelor.media.news.provider.repository.remote.api.models.NewsArticlesResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface NewsArticlesApi {

    /**
     * Retrofit drops null query parameters, so filter, page and page size are sent only when
     * given.
     */
    @GET("v2/s/{news_section_id}/articles.json")
    suspend fun fetchArticles(
        @Path("news_section_id") sectionId: Long,
        @Query("filter_id") filterId: Long?,
        @Query("page_no") page: Int?,
        @Query("page_size") pageSize: Int?
    ): Response<NewsArticlesResponse>

}
