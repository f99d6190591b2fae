package com.branelor.api.models

/** Number of pages and of items of a paged list. */
data class PagingMeta(
    val totalPages: Int,
    val totalCount: Int,
)
