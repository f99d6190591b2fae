package app.coroutines4

import app.menu2.Menus
import result.states.Response

/** The menus of a dining section, one page at a time. */
interface DiningRepository {
    suspend fun fetchMenus(orgId: Long, timeStamp: Long?, page: Int?, pageSize: Int?): Response<Menus>
}
