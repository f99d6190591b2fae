package checkin

import result.Result

/** The check-in source DispatchingProvider.load asks with a query. */
interface CheckInApi {
    suspend fun fetch(query: String?): Result<*>
}
