/*
 * Wraps the forms API call that loads one form's elements as a suspend invokable.
 */
package forms.repository

import app.core.FormsRepository

class FetchFormRequest(
        private val holder: FormsRepository,
        private val formId: String) {
    suspend operator fun invoke() =
        holder.formsApi.getFormElements(formId)
}
