package app.athletics.repository

import app.attachments.AttachmentDialogs
import app.forms.api.FormsApi
import com.google.gson.internal.FormSubmissionBody

class ScheduleRepository(
    private val mapper: AttachmentDialogs,
    private val api: FormsApi
) {

    /**
     * Posts the answers, by field id, to the form's url.
     */
    suspend fun submitForm(url: String, results: Map<Long, String>) =
        api.submitForm(url, FormSubmissionBody(results))
}
