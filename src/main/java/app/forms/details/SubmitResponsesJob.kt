/*
 * Builds a multipart answer body from the view model's current validations list and submits it
 * through the repository. A fresh builder is put on the shared mapper, then each question adds
 * parts by its type: choice questions go through addAnswer, while agreement, attachment and other
 * questions write their parts directly. A viewed_at part is appended last, the body is built, and
 * the repository call is collected on the IO dispatcher. Only a success result triggers
 * uponCallSuccess, and nothing is sent when validations holds null.
 */
package app.forms.details

import com.branelor.media.sytalix.details.FormV2DetailsViewModel
import com.branelor.media.sytalix.details.models.AgreementQuestion
import com.branelor.media.sytalix.details.models.acceptedAt
import app.model.AttachmentQuestion
import com.branelor.media.sytalix.details.models.CheckboxQuestion
import app.model.MultiSelectQuestion
import app.model.OptionQuestion
import app.model.ScaleQuestion
import app.model.SingleSelectQuestion
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

suspend fun FormV2DetailsViewModel.submitResponses(responseId: String?) {
    validations.value?.let { validations ->
        val formId = currentForm?.uniqueId ?: ""
        val dateTime = currentDate
        val mapper = multipartDataMapper
        // The builder must be set before any part is added because responses is lateinit. A new
        // builder on each call also keeps parts from an earlier submission out of this body.
        mapper.responses = MultipartBody.Builder()
        validations.forEach {

            when (it) {
                is SingleSelectQuestion -> mapper.addAnswer(it.id, it.answer.toString(), true)
                is OptionQuestion -> mapper.addAnswer(it.id, it.answer.toString(), true)
                is CheckboxQuestion -> mapper.addAnswer(it.id, it.answer.selectedOptions, false)
                is MultiSelectQuestion -> mapper.addAnswer(it.id, it.answer.selectedOptions, false)
                is ScaleQuestion -> {
                    // The chosen scale value is sent as the id of the matching choice.
                    val selected = it.options.filter { choice ->
                        choice.value == it.selectedValue.toString()
                    }
                    // selected[0] throws if no option's value equals the selected value as a
                    // string; for example, a value of 3 needs an option whose value is "3".
                    mapper.addAnswer(it.id, selected[0].id, true)
                }
                is AgreementQuestion -> {
                    // Agreement answers send the answer text and the acceptance time instead of a
                    // choice id.
                    val id = it.id
                    val answer = it.answerText
                    val acceptedAt = it.acceptedAt
                    mapper.responses.addFormDataPart(
                        "data[attributes][answers][][element_id]", id.toString()
                    )
                    mapper.responses.addFormDataPart(
                        "data[attributes][answers][][answer_text]", answer
                    )
                    mapper.responses.addFormDataPart(
                        "data[attributes][answers][][accepted_at]", acceptedAt
                    )
                }
                is AttachmentQuestion -> {
                    // The element id part is added once, followed by one files[] part per
                    // attachment; with no attachments, only the id is sent.
                    mapper.responses.addFormDataPart(
                        "data[attributes][answers][][element_id]", it.id.toString()
                    )
                    // Each attachment is sent as a file part read from its local path.
                    it.attachments.forEach { attachment ->
                        val file = File("${attachment.filePath}/${attachment.fileName}")
                        mapper.responses.addPart(
                            MultipartBody.Part.createFormData(
                                "data[attributes][answers][][files][]",
                                file.name,
                                file.asRequestBody(attachment.mimeType.toMediaType())
                            )
                        )
                    }
                }
                else -> {
                    // Any other question type sends the string form of its answer as answer_text.
                    val id = it.id
                    val answer = it.answer.toString()
                    mapper.responses.addFormDataPart(
                        "data[attributes][answers][][element_id]", id.toString()
                    )
                    mapper.responses.addFormDataPart(
                        "data[attributes][answers][][answer_text]", answer
                    )
                }

            }

        }
        // viewed_at is sent once for the whole response, after all answers.
        mapper.responses.addFormDataPart("data[attributes][viewed_at]", dateTime)
        val multipartBody = mapper.responses.build()
        repository.submitResponseCall(formId, responseId, multipartBody)
            .flowOn(Dispatchers.IO).collect {
                if (it is RepoResponse.Success) {
                    uponCallSuccess()
                }
            }
    }
}
