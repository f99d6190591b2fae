package dining.api

import pagination.AttachmentMapper

/**
 * Only carries the attachment mapper that menu pagination uses; it holds no page state.
 */
class MenusPaginationHolder(
    val basePaginationDataMapper: AttachmentMapper
)
