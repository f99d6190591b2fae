/*
 * Builds a cold flow that reports loading and then runs FetchFormRequest for one form through
 * d_2.V. On success, the JSON:API document's element DTOs become FormElement models sorted with
 * SortComparator(9). Null fields become empty strings, zero or false. Any other result is passed
 * through unchanged. Each collection sends the request again.
 */
package forms.repository

import app.core.FormsRepository
import app.prefs.LoadingState
import app.prefs.Resource
import app.prefs.SuccessState
import app.prefs.orFalse
import app.prefs.unboxInt
import app.ui.sort.SortComparator
import com.branelor.media.sytalix.provider.repository.models.FormElementDTO
import com.bumptech.glide.d_2
import com.github.jasminb.jsonapi.JSONAPIDocument
import formmodels.ElementChoice
import formmodels.FormElement
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Emits a loading state, then the form's elements when the request succeeds.
 */
class FetchFormElementsFlow(
        private val holder: FormsRepository,
        private val formId: String) {

    fun asFlow(): Flow<Resource<*>> = flow {

        // Loading is emitted before the request starts, so collectors see it whatever the outcome.
        emit(LoadingState(null))

        // Success is mapped to form elements; any other result is emitted as received.
        when (val result = d_2.V { FetchFormRequest(holder, formId).invoke() }) {
            is SuccessState<*> -> {

                // A null document or null data yields an empty list. Otherwise the DTOs are mapped
                // into a mutable ArrayList so the list can be sorted in place below.
                val formElementList = (result.data as JSONAPIDocument<List<FormElementDTO>>?)?.get()?.mapTo(ArrayList<FormElement>()) { formElementDTO ->
                    FormElement(
                        id = formElementDTO.id ?: "",
                        title = formElementDTO.title ?: "",
                        position = formElementDTO.position.unboxInt(),
                        elementType = formElementDTO.elementType ?: "",
                        description = formElementDTO.config?.description ?: "",
                        is_required = formElementDTO.config?.requiredAnswer.orFalse(),
                        characters_limit = formElementDTO.config?.charactersLimit.unboxInt(),
                        is_drop_down = formElementDTO.config?.isDropdown.orFalse(),
                        date_time_type = formElementDTO.config?.dateTimeType,
                        element_choices = formElementDTO.elementChoices?.map {
                            // Each choice carries its parent element's id converted with toInt, so
                            // that id must be numeric text.
                            ElementChoice(
                            questionId = (formElementDTO.id ?: "").toInt(),
                            id = it.id ?: "",
                            title = it.title ?: "")
                        } ?: arrayListOf(),
                        lower_bound_text = formElementDTO.config?.leftLabel?: "",
                        upper_bound_text = formElementDTO.config?.rightLabel?: "",
                        upper_bound = formElementDTO.config?.upperBound?: 0
                    )
                } ?: arrayListOf()

                // A list with zero or one element is already in order, so sorting is skipped.
                if (formElementList.size > 1) {
                    formElementList.sortWith(SortComparator(9))
                }

                // A new success state is built around the mapped list, replacing the raw document
                // payload.
                emit(SuccessState(formElementList))
            }
            else -> emit(result)
        }
    }
}
