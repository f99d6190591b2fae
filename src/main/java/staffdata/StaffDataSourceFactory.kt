package staffdata

import app.pages.PageLoader
import app.pages.SearchPageLoader
import staffpaging.StaffPagingSource

/** Makes the staff paging sources for the picked department and search, keeping the current one. */
class StaffDataSourceFactory(
    private val pageLoader: PageLoader,
    private val searchLoader: SearchPageLoader,
) {
    var sectionId: Long? = null
    var searchText: String? = null
    var pagingSource: StaffPagingSource? = null

    fun create(): StaffPagingSource =
        StaffPagingSource(pageLoader, searchLoader, sectionId, searchText).also { pagingSource = it }
}
