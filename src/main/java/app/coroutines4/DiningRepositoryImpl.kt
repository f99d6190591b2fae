/*
 * Loads one page of menus for an organisation through MenusApi and returns Success only for a
 * successful call that has a body. Every other outcome becomes an Error carrying UnknownFailure.
 */
package app.coroutines4

import app.menu2.Menus
import dining.api.MenusApi
import dining.api.MenusPaginationHolder
import result.states.Error
import result.states.Response
import result.Success
import result.states.UnknownFailure

class DiningRepositoryImpl(
    val api: MenusApi,
    val mapper: MenusPaginationHolder
): DiningRepository {
    override suspend fun fetchMenus(
        orgId: Long,
        timeStamp: Long?,
        page: Int?,
        pageSize: Int?
    ): Response<Menus> {
        // Any exception thrown by the call ends here with the same generic failure.
        val response = try {
            api.fetchMenus(orgId,timeStamp,page,pageSize)
        }
        catch (e: Exception){
            return Error(UnknownFailure.INSTANCE)
        }
        if(!response.isSuccessful){
            return Error(UnknownFailure.INSTANCE)
        }
        val serverResponse = response.body()?:return Error(UnknownFailure.INSTANCE)
        // with(mapper) brings the toMenus extension into scope for the body.
        return with(mapper){
            Success(serverResponse.toMenus())
        }
    }
}
