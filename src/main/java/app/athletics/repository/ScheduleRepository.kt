/*
 * Loads a form from the forms API and turns its nullable answer model into a Form in which every
 * missing value gets a default, and posts filled-in answers back. fetchForm and submitForm share
 * no state and can be called in any order. Both suspend, so callers must run them inside a
 * coroutine.
 */
package app.athletics.repository

import app.attachments.AttachmentDialogs
import app.forms.Form
import app.forms.FormField
import app.forms.FormItem
import app.forms.api.FormsApi
import com.branelor.media.forms.provider.repository.api.models.FormFieldTypes
import com.google.gson.internal.FormSubmissionBody

/**
 * fetchForm returns null when Retrofit gives no body, as on a non-2xx status, or when the body
 * holds no form. A missing id becomes 0, so several fields or items can share id 0, and a field
 * with no type becomes an input field. Missing text becomes an empty string.
 */
class ScheduleRepository(
    private val mapper: AttachmentDialogs,
    private val api: FormsApi
) {

    /**
     * Posts the answers, by field id, to the form's url.
     */
    suspend fun submitForm(url: String, results: Map<Long, String>) =
        api.submitForm(url, FormSubmissionBody(results))

    /** The form at [url] (a forms section's link), or null when the answer holds none. */
    suspend fun fetchForm(url: String): Form? =
        api.fetchForm(url).body()?.form?.let { form ->
            Form(
                id = form.id ?: 0L,
                name = form.name.orEmpty(),
                url = form.url.orEmpty(),
                version = form.version.orEmpty(),
                fields = form.fields.orEmpty().map { field ->
                    FormField(
                        id = field.id ?: 0L,
                        name = field.name.orEmpty(),
                        fieldType = field.fieldType ?: FormFieldTypes.INPUT_FIELD,
                        label = field.label.orEmpty(),
                        description = field.description.orEmpty(),
                        items = field.items.orEmpty().map { FormItem(it.id ?: 0L, it.name.orEmpty()) }
                    )
                },
                introTitle = form.introTitle.orEmpty(),
                introDescription = form.introDescription.orEmpty(),
                fontColor = form.fontColor.orEmpty()
            )
        }
}
