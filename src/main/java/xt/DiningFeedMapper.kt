package xt

import com.branelor.media.sytalix.provider.domain.models.FormV2
import model.FormV2Item

/** Turns the forms of a page into the rows of the forms list. */
class DiningFeedMapper {
    fun mapResponse(form: FormV2): FormV2Item = FormV2Item(form)

    /** The rows of a page of forms, in order. */
    fun mappedData(forms: List<FormV2>): List<Any> = forms.map(::mapResponse)
}
