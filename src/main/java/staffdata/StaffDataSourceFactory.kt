package staffdata

import app.pages.PageLoader
import app.pages.SearchPageLoader
import staffpaging.StaffPagingSource

/**
 * Makes the staff paging sources for the search and the picked department, keeping the current one.
 * [sectionId] is the section the list was last reloaded for (the loaders read the selected section
 * themselves); [groupId] is the department filter, none (all members) until one is picked.
 */
class StaffDataSourceFactory(
    private val pageLoader: PageLoader,
    private val searchLoader: SearchPageLoader,
) {
    var sectionId: Long? = null
    var groupId: Long? = null
    var searchText: String? = null
    var pagingSource: StaffPagingSource? = null

    fun create(): StaffPagingSource =
        StaffPagingSource(pageLoader, searchLoader, groupId, searchText).also { pagingSource = it }
}
