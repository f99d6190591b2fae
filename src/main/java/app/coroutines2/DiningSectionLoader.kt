/*
 * Loads the current school's dining menu by waiting for the school feed to get its id, then
 * requesting menus with the given limit, offset and user, turning every unsuccessful response into
 * NoneState.
 */
package app.coroutines2

import app.menu2.Menus
import app.coroutines3.DisclaimerRepository
import app.repository2.FeedRepository
import app.repository2.SchoolSyncManager
import mt.ResultUtils
import result.NoneState
import result.Result
import result.Success

class DiningSectionLoader(
    private val currentSectionUseCase: FeedRepository,
    private val diningRepository: DisclaimerRepository
) : DiningLoader {
    override suspend fun fetchDiningMenu(
        limit: Long?,
        offset: Int?,
        userId: Int?
    ): Result<Menus> {
        val schoolId =
            (currentSectionUseCase as SchoolSyncManager).awaitSchoolFeed().id
        val response =
            diningRepository.syncDisclaimer(schoolId, limit, offset, userId)
        // When ResultUtils does not report success, the response's details are dropped and callers
        // only see NoneState.
        if (!ResultUtils.isSuccess(response)) {
            return NoneState()
        }
        return Success((response as Success<Menus>).result)
    }
}
