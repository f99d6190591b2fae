package app.pririlor.suspendwrappers

import app.athletics.api.AthleticsDataSource
import app.mappers.AthleticsMapper

/**
 * Holds the current paging source and query; loadedItems starts empty.
 */
class QuestionListHolder(val repository: AthleticsDataSource, val mapper: AthleticsMapper) {
    var pagingSource: QuestionPagingSource? = null
    var query: String? = null
    val loadedItems = ArrayList<Any>()

    /** The selected teams' ids: the list the paging source is created with. */
    val teamIds: ArrayList<Any>
        get() = loadedItems

    /** A paging source for the current filters and date; kept so it can be invalidated. */
    fun create(): QuestionPagingSource =
        QuestionPagingSource(repository, mapper, loadedItems.joinToString(","), query).also { pagingSource = it }
}
