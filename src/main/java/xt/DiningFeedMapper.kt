package xt

import com.branelor.media.sytalix.provider.domain.models.FormV2
import model.FormV2Item

/** Turns the forms of a page into the rows of the forms list. */
class DiningFeedMapper {
    fun mapResponse(form: FormV2): FormV2Item = FormV2Item(form)
}
