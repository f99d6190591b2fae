package staff

import result.Result

/** The staff list DispatchingProvider.loadList loads. */
interface StaffListRepository {
    suspend fun load(): Result<*>
}
