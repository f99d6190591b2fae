package paging

/** The paged list a listing holds. */
typealias PagedList = androidx.paging.PagedList<Any>
