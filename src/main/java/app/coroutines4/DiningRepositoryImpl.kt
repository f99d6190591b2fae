package app.coroutines4

import app.menu2.Menus
import dining.api.MenusApi
import dining.api.MenusPaginationHolder
import result.states.Error
import result.states.Result
import result.states.Success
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
    ): Result<Menus, Error<UnknownFailure>> {
        // Any exception thrown by the call becomes UnknownFailure.
        val response = try {
            api.fetchMenus(orgId,timeStamp,page,pageSize)
        }
        catch (e: Exception){
            return Error(UnknownFailure)
        }
        if(!response.isSuccessful){
            return Error(UnknownFailure)
        }
        // A successful response without a body also yields UnknownFailure.
        val serverResponse = response.body()?:return Error(UnknownFailure)
        // Brings the mapper into scope so its toMenus extension applies.
        return with(mapper){
            Success(serverResponse.toMenus())
        }
    }
}
