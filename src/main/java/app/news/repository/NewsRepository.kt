/*
 * Fetches one page of articles for a category and an optional tag and wraps it in a Result. A
 * thrown exception, an unsuccessful response or an empty body each become
 * Error(UnknownFailure.INSTANCE); only a successful body is passed through mapPageInfo into
 * Success.
 */
package app.news.repository

import app.news2.NewsArticlesApi
import dining.api.MenusPaginationHolder
import app.news.NewsArticles
import result.Result
import result.states.Error
import result.Success
import result.states.UnknownFailure

class NewsRepositoryImpl(
    val api: NewsArticlesApi,
    val mapper: MenusPaginationHolder,
) {

    suspend fun fetchArticles(
        page: Int,
        perPage: Int,
        categoryId: Long,
        tagId: Long?,
    ): Result<NewsArticles> {
        val response = try {
            api.fetchArticles(categoryId, tagId, page, perPage)
        } catch (e: Exception) {
            return Error(UnknownFailure.INSTANCE)
        }
        return when {
            response.isSuccessful -> {
                val body = response.body()
                    ?: return Error(UnknownFailure.INSTANCE)
                Success(mapper.mapPageInfo(body))
            }
            else -> Error(UnknownFailure.INSTANCE)
        }
    }

}
