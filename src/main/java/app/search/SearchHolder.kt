package app.search

import app.core.FormsRepository
import xt.DiningFeedMapper

class SearchHolder(
    private val repository: FormsRepository,
    private val mapper: DiningFeedMapper,
) {
    /**
     * Starts as an empty string rather than null.
     */
    var query: String? = ""

    var pagingSource: SearchPagingSource? = null

    /** A new paging source for the current query; it is kept so the query can invalidate it. */
    fun create(): SearchPagingSource =
        SearchPagingSource(repository, mapper, query.orEmpty()).also { pagingSource = it }
}
