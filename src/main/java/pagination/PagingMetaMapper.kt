@file:JvmName("PagingMetaMapper")

package pagination

import com.branelor.api.models.MetaResponse
import com.branelor.api.models.PagingMeta

/**
 * Page count and total from the response meta; without them one page of [itemCount] items, or
 * full pages of [pageSize] when the meta names more pages.
 */
fun MetaResponse?.toPagingMeta(itemCount: Int, pageSize: Int): PagingMeta {
    val totalPages = this?.totalPages ?: 1
    val totalCount = this?.totalItems ?: if (totalPages > 1) totalPages * pageSize else itemCount
    return PagingMeta(totalPages, totalCount)
}
