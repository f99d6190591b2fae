/*
 * Fetches one school section's pages from the API. A thrown exception, a non-success status or a
 * missing body all return Error(UnknownFailure.INSTANCE); otherwise it returns Success of the
 * mapped list.
 */
package app.coroutines5

import app.pages.remote.PagesApi
import pagemodels.PageItem
import result.states.Error
import result.states.Response
import result.Success
import result.states.UnknownFailure

class PagesFetcher(
    private val api: PagesApi,
    private val mapper: Any
) {
    suspend fun fetchPages(schoolId: Long, sectionId: Long): Response<List<PageItem>> {
        val response = try {
            api.fetchPages(schoolId, sectionId)
        } catch (e: Exception) {
            return Error(UnknownFailure.INSTANCE)
        }

        if (!response.isSuccessful()) {
            return Error(UnknownFailure.INSTANCE)
        }

        val body = response.body() ?: return Error(UnknownFailure.INSTANCE)
        // A null page list gives an empty Success, and a null name or content becomes an empty
        // string.
        val pages = body.pages?.map { page ->
            PageItem(page.name ?: "", page.content ?: "")
        } ?: emptyList()

        return Success(pages)
    }
}
