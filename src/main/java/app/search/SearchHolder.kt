package app.search

import app.core.FormsRepository
import forms.repository.ResponseMapper

class SearchHolder(
    private val repository: FormsRepository,
    private val mapper: ResponseMapper,
) {
    /**
     * Starts as an empty string rather than null.
     */
    var query: String? = ""

    var pagingSource: SearchPagingSource? = null
}
