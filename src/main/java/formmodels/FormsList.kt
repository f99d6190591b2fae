package formmodels

import com.branelor.media.sytalix.provider.domain.models.FormV2

/** One page of forms and the number of pages there are. */
data class FormsList(
    val totalPages: Int,
    val forms: List<FormV2>,
)
