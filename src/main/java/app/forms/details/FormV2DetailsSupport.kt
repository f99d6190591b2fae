package app.forms.details

import android.view.View
import androidx.annotation.StringRes
import app.binding.AuthCodeBinding
import app.binding.FormV2DetailsBinding
import app.core.common.showSnackbar
import app.core.common.showSnackbarRes
import app.model.AnswerOption
import app.model.AttachmentQuestion
import app.model.DateQuestion
import app.model.DateQuestion2
import app.model.FieldItem
import app.model.MultiSelectQuestion
import app.model.MultipleChoiceQuestion
import app.model.OptionQuestion
import app.model.RatingQuestion
import app.model.ScaleQuestion
import app.model.SelectableQuestion
import app.model.SingleSelectQuestion
import app.model.StatementQuestion
import app.model.TextQuestion
import app.prefs.UiState
import formmodels.FormElement
import okhttp3.MultipartBody

/*
 * The pieces the form details screen's files read under their own names.
 */

/** A loaded value the screen shows (the form, its brand). */
typealias ContentState<T> = UiState<T>

/** The privacy policy page, opened in the web view. */
typealias WebPageDirections = ActionToWebViewActivity

/** The answer of a forms service call: its body, or the HTTP code it failed with. */
sealed class RepoResponse<out T> {
    data class Success<T>(val data: T?) : RepoResponse<T>()
    data class Error(val code: Int, val cause: Throwable? = null) : RepoResponse<Nothing>()
}

/** A missing flag reads as false. */
val Boolean?.orFalse: Boolean get() = this ?: false

/** The views of the details screen under the names its callbacks use. */
val FormV2DetailsBinding.questionsList get() = rvQuestions
val FormV2DetailsBinding.questionsCountLabel get() = tvQuestionCount1
val FormV2DetailsBinding.scrollContainer get() = questionsNSV
val FormV2DetailsBinding.expandableDescription get() = expandableText

/** The e-mail check screen's toolbar (its card layout slot holds the toolbar). */
val AuthCodeBinding.toolbar: View get() = cardLayout

fun View.showSnackbar(message: String, error: Boolean) = showSnackbar(message, isError = error)

fun View.showSnackbarRes(@StringRes messageRes: Int, error: Boolean) = showSnackbarRes(messageRes, isError = error)

/** What the details screen's toolbar says of the form: whether the signer's e-mail is asked for. */
data class FormToolbarInformation(val emailRequired: Boolean?)

/**
 * Writes the answers of a form response as multipart parts: each answer is the element id followed
 * by its answer text (a choice's id for a choice question); [single] is false for a list of chosen
 * options, each sent as its own answer text.
 */
class MultipartDataMapper {
    var responses: MultipartBody.Builder = MultipartBody.Builder()

    fun addAnswer(elementId: Int, answer: Any?, single: Boolean) {
        responses.addFormDataPart(ELEMENT_ID, elementId.toString())
        if (single) {
            if (answer != null && answer.toString() != "null") responses.addFormDataPart(ANSWER_TEXT, answer.toString())
        } else {
            (answer as List<*>).forEach { option ->
                responses.addFormDataPart(ANSWER_TEXT, ((option as? AnswerOption)?.id ?: option).toString())
            }
        }
    }

    private companion object {
        const val ELEMENT_ID = "data[attributes][answers][][element_id]"
        const val ANSWER_TEXT = "data[attributes][answers][][answer_text]"
    }
}

/** The chosen options of a multiple-choice answer. */
val app.model.SelectedAnswers.selectedOptions: List<AnswerOption> get() = selected

/** The chosen value of a scale question: the slider keeps the value itself in selectedIndex. */
val ScaleQuestion.selectedValue: Int get() = selectedIndex

/**
 * The form's elements as the details screen's questions, in order: sections do not advance the
 * question number. A choice question with more than four options (or a dropdown) is a select.
 */
fun Any.asPage(): List<FieldItem> {
    var position = 0
    return (this as List<*>).filterIsInstance<FormElement>().map { element ->
        if (element.elementType != "SECTION") position++
        val id = element.id.toInt()
        val options = element.element_choices.map { AnswerOption(id, it.id.toInt(), it.title) }
        when (element.elementType) {
            "DATE_TIME" -> DateQuestion(id, element.title, element.description, element.is_required, element.date_time_type ?: "date_time", position)
            "FILE_UPLOAD" -> AttachmentQuestion(id, element.title, element.description, element.is_required, position)
            "SECTION" -> StatementQuestion(id, position, element.title, element.description, element.is_required)
            "E_SIGNATURE" -> TextQuestion(id, element.title, element.description, element.is_required, position)
            "SINGLE_CHOICE" ->
                if (options.size > 4) SingleSelectQuestion(id, element.title, element.description, options, element.is_required, position)
                else OptionQuestion(id, element.title, element.description, options, element.is_required, position)
            "PHONE_NUMBER" -> DateQuestion2(id, element.title, element.description, element.is_required, element.characters_limit, position)
            "EMAIL" -> RatingQuestion(id, element.title, element.description, element.is_required, element.characters_limit, position)
            "SCALE" -> ScaleQuestion(id, element.title, element.description, element.is_required, element.lower_bound_text, element.upper_bound_text, element.upper_bound, element.element_choices, position)
            "MULTIPLE_CHOICE" ->
                if (!element.is_drop_down && options.size <= 4) MultiSelectQuestion(id, element.title, element.description, options, element.is_required, position)
                else SelectableQuestion(id, element.title, element.description, options, element.is_required, position)
            else -> MultipleChoiceQuestion(id, element.title, element.description, element.is_required, element.characters_limit.takeIf { it > 0 } ?: 100, position)
        }
    }
}

/** The files a file-upload question sends. */
val AttachmentQuestion.attachments: List<attachment.AttachmentUI> get() = answerAttachments

/** The folder of a picked file (its url is the local path). */
val attachment.AttachmentUI.filePath: String get() = java.io.File(url).parent ?: ""

/** Sets the value of a form screen's live data (the loader's name for setValue). */
internal fun <T> androidx.lifecycle.MutableLiveData<T>.k(value: T) {
    this.value = value
}

/** The files picked for a file-upload row (the drafts' map holds them by row). */
@Suppress("UNCHECKED_CAST")
operator fun HashMap<*, *>.get(row: Int): List<attachment.AttachmentUI>? = (this as HashMap<Int, List<attachment.AttachmentUI>>)[row]

@Suppress("UNCHECKED_CAST")
operator fun HashMap<*, *>.set(row: Int, files: List<attachment.AttachmentUI>) {
    (this as HashMap<Int, List<attachment.AttachmentUI>>).put(row, files)
}

/** The row a redraw is asked for. */
val IntIdHolder.value: Int get() = id

/** The size of a picked file, in bytes. */
val com.branelor.attachments.provider.domain.Attachment.fileSize: Long get() = size
