package diningpaging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.coroutines2.DiningLoader
import app.menu2.Menu
import app.menu2.Menus
import result.Success

/** Pages (from 1) of the menus of the picked menu query ([queryId], all when null). */
class DiningPagingSource(
    private val repository: DiningLoader,
    private val queryId: Long?,
) : PagingSource<Int, Menu>() {

    override fun getRefreshKey(state: PagingState<Int, Menu>): Int? = state.anchorPosition?.let { anchor ->
        state.closestPageToPosition(anchor)?.let { it.prevKey?.plus(1) ?: it.nextKey?.minus(1) }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Menu> {
        val page = params.key ?: 1
        val result = repository.fetchDiningMenu(queryId, page, params.loadSize)
        if (result !is Success<*>) return LoadResult.Error(Exception())
        val menus = result.result as Menus
        return LoadResult.Page(
            data = menus.menus,
            prevKey = if (page > 1) page - 1 else null,
            nextKey = if (page < menus.totalPages) page + 1 else null,
        )
    }
}
