package staffpaging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.pages.PageLoader
import app.pages.SearchPageLoader
import com.branelor.media.staff.ui.model.StaffMemberUI
import result.Success

/**
 * Pages (from 1) of the directory of the picked department ([groupId], all when null), or of the
 * members found by [searchText] when it is not blank.
 */
class StaffPagingSource(
    private val pageLoader: PageLoader,
    private val searchLoader: SearchPageLoader,
    private val groupId: Long?,
    private val searchText: String?,
) : PagingSource<Int, StaffMemberUI>() {

    override fun getRefreshKey(state: PagingState<Int, StaffMemberUI>): Int? = state.anchorPosition?.let { anchor ->
        state.closestPageToPosition(anchor)?.let { it.prevKey?.plus(1) ?: it.nextKey?.minus(1) }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, StaffMemberUI> {
        val page = params.key ?: 1
        val result = if (searchText.isNullOrBlank()) {
            pageLoader.fetchPage(groupId, page, params.loadSize)
        } else {
            searchLoader.searchPages(searchText, groupId, page)
        }
        if (result !is Success<*>) return LoadResult.Error(Exception())
        @Suppress("UNCHECKED_CAST")
        val members = result.result as List<StaffMemberUI>
        return LoadResult.Page(
            data = members,
            prevKey = if (page > 1) page - 1 else null,
            // A full page may have a next one.
            nextKey = if (members.size >= params.loadSize && searchText.isNullOrBlank()) page + 1 else null,
        )
    }
}
