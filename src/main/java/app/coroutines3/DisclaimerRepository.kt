/*
 * Fetches menus from the remote repository and, when ResultUtils.isSuccess accepts the response,
 * stores the menu's disclaimer in the shared state before returning that same response. Any other
 * response becomes a generic UnknownFailure error and leaves the state unchanged.
 */
package app.coroutines3

import app.coroutines4.DiningRepository
import app.state3.StateHolder
import app.menu2.Menus
import mt.ResultUtils
import result.states.Error
import result.states.Response
import result.Success
import result.states.UnknownFailure

class DisclaimerRepository(
    private val remote: DiningRepository,
    private val local: StateHolder,
) {
    suspend fun syncDisclaimer(
        featureId: Long,
        date: Long?,
        mealPeriod: Int?,
        page: Int?,
    ): Response<Menus> {
        val response = remote.fetchMenus(featureId, date, mealPeriod, page)
        if (!ResultUtils.isSuccess(response)) {
            return Error(UnknownFailure.INSTANCE)
        }
        // The cast depends on the success check above, and the !! throws if a successful response
        // has a null result.
        val disclaimer = (response as Success<Menus>).result!!.disclaimer
        local.state.value = disclaimer
        return response
    }
}
