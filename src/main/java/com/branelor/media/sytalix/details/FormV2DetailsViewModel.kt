package com.branelor.media.sytalix.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.core.FormsRepository
import app.core.common.NavigationViewModel
import app.forms.details.FormV2DetailsPairEvent
import app.forms.details.FormV2DetailsRefreshEvent
import app.forms.details.QuestionEvent
import app.forms.details.RequiredQuestion
import app.model.ESignatureAcceptance
import app.model.FieldItem
import com.branelor.media.sytalix.provider.domain.models.FormV2
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * The form details screen of the forms service: the form's questions, the required questions left
 * unanswered at the last submit, the e-signatures accepted on the disclosure screen, and the events
 * the question rows send to the screen (open the attachments sheet of a row, open the disclosure
 * agreement of a signature question).
 */
@HiltViewModel
class FormV2DetailsViewModel @Inject constructor(
    val repository: FormsRepository,
) : NavigationViewModel() {

    /** The form on screen. */
    @JvmField
    var currentForm: FormV2? = null

    /** The form's questions in order, sections included. */
    val mutableValidations = MutableLiveData<List<FieldItem>>()
    val validations: LiveData<List<FieldItem>> get() = mutableValidations

    /** The required questions left unanswered at the last submit, each with its row. */
    val mutableTitle = MutableLiveData<List<RequiredQuestion>>()
    val title: LiveData<List<RequiredQuestion>> get() = mutableTitle

    /** The same list under the names the other question rows read. */
    val validationErrors: LiveData<List<RequiredQuestion>> get() = title
    val requiredQuestions: LiveData<List<RequiredQuestion>> get() = title

    /** The e-signatures accepted on the disclosure screen, by question. */
    val cache = ArrayList<ESignatureAcceptance>()

    /** Files a file-upload question takes, and the size of each in MB. */
    val maxAttempts = MAX_FILES
    val maxFileCount get() = maxAttempts
    val maxFileSize = MAX_FILE_SIZE_MB

    /** Rows whose add-file button was pressed: the screen opens the attachments sheet for them. */
    val answerChannel = MutableSharedFlow<FormV2DetailsRefreshEvent>()

    /** Pages selected by the screen's pager, and rows whose submit was asked for. */
    val submitChannel = MutableSharedFlow<Any>()

    /** A row and the index of one of its attachments. */
    val eventChannel = MutableSharedFlow<FormV2DetailsPairEvent>()

    /** Signature questions whose accept button was pressed: the screen opens the disclosure. */
    val questionEvents = MutableSharedFlow<QuestionEvent>()

    /** Opens the disclosure agreement of the signature question [questionId] in row [position]. */
    fun paragraphResponse(questionId: Int, position: Int) {
        viewModelScope.launch {
            questionEvents.emit(QuestionEvent(questionId, position))
        }
    }

    private companion object {
        const val MAX_FILES = 5
        const val MAX_FILE_SIZE_MB = 10
    }
}
