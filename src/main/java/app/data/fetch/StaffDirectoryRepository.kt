/*
 * Calls the staff directory API, either searching by text or listing a page, and converts the
 * outcome into a Result. A thrown exception and an unsuccessful response both become
 * Error(UnknownFailure.INSTANCE). A successful response's body, which may be null, goes through
 * the mapper into a Success. The two methods share this shape and differ only in the API call and
 * the second mapper argument.
 */
package app.data.fetch

import com.branelor.media.staff.provider.repository.remote.api.models.StaffDirectoryResponse
import mappers.StaffDirectoryMapper
import result.states.Error
import result.Result
import result.Success
import result.states.UnknownFailure
import app.staff.remote.StaffDirectoryApi

class StaffDirectoryRepository(
    private val api: StaffDirectoryApi,
    private val mapper: StaffDirectoryMapper,
) {
    suspend fun fetchDirectory(
        searchValue: String,
        staffDirectoryId: Long?,
        page: Int,
        feedId: Long
    ): Result<*> {
        // The catch returns from the method itself, so below this point networkResponse is always
        // a completed response.
        val networkResponse = try {
            api.searchDirectories(feedId, staffDirectoryId, searchValue)
        } catch (allExceptions: Exception) {
            return Error(UnknownFailure.INSTANCE)
        }

        if (networkResponse.isSuccessful()) {
            val staffDirResponse: StaffDirectoryResponse? = networkResponse.body()
            // The page number reaches only the mapper; the search request is sent without it.
            return Success(mapper.toDirectoryModel(staffDirResponse, page))
        } else {
            return Error(UnknownFailure.INSTANCE)
        }
    }

    suspend fun fetchDirectoryPage(
        page: Int,
        pageSize: Int,
        feedId: Long,
        staffDirectoryId: Long?
    ): Result<*> {
        val networkResponse = try {
            api.listDirectories(feedId, staffDirectoryId, page, pageSize)
        } catch (allExceptions: Exception) {
            return Error(UnknownFailure.INSTANCE)
        }
        if (networkResponse.isSuccessful()) {
            val staffDirResponse: StaffDirectoryResponse? = networkResponse.body()
            // Here the mapper receives pageSize, where fetchDirectory passes the page number.
            return Success(mapper.toDirectoryModel(staffDirResponse, pageSize))
        } else {
            return Error(UnknownFailure.INSTANCE)
        }
    }
}
