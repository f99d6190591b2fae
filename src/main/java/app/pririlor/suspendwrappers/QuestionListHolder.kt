package app.pririlor.suspendwrappers

import androidx.lifecycle.m1_2
import forms.FormsRepository

/**
 * Holds the current paging source and query; loadedItems starts empty.
 */
class QuestionListHolder(val repository: FormsRepository, val mapper: m1_2) {
    var pagingSource: QuestionPagingSource? = null
    var query: String? = null
    val loadedItems = ArrayList<Any>()
}
