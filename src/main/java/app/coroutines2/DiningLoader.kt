package app.coroutines2

import app.menu2.Menus
import result.Result

/** Loads a page of the menus of the selected dining section. */
interface DiningLoader {
    suspend fun fetchDiningMenu(limit: Long?, offset: Int?, userId: Int?): Result<Menus>
}
