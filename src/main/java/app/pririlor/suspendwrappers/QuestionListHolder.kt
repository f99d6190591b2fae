package app.pririlor.suspendwrappers

import androidx.room.RoomSQLiteQuery
import forms.FormsRepository

/**
 * Holds the current paging source and query; loadedItems starts empty.
 */
class QuestionListHolder(val repository: FormsRepository, val mapper: RoomSQLiteQuery) {
    var pagingSource: QuestionPagingSource? = null
    var query: String? = null
    val loadedItems = ArrayList<Any>()
}
