package pagination

import com.branelor.api.models.MetaResponse

/** Reads the page count of a list from its response meta. */
class AttachmentMapper {
    fun pageCount(meta: MetaResponse?): Int = meta.toPagingMeta(0, 0).totalPages
}
