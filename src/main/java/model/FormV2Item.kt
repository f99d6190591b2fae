package model

import com.branelor.media.sytalix.provider.domain.models.FormV2

/** A row of the forms list: the form and the title shown. */
data class FormV2Item(
    val form: FormV2,
    val title: String = form.name.orEmpty(),
)
