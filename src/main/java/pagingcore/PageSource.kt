package pagingcore

/** Any of the media lists' paging sources, as their factories make them. */
typealias PageSource = androidx.paging.PagingSource<*, *>
