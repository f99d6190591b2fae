package com.branelor.media.sytalix.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.core.FormsRepository
import app.forms.details.ContentState
import app.forms.details.FormToolbarInformation
import app.forms.details.LoadFormCoroutine
import app.forms.details.MultipartDataMapper
import app.forms.details.submitResponses
import app.prefs.UiState
import branding.BrandDTO
import com.branelor.media.sytalix.details.models.AgreementQuestion
import forms.repository.BrandRepository
import java.time.Instant
import app.core.common.NavigationViewModel
import app.forms.details.FormV2DetailsPairEvent
import app.forms.details.FileUploadAttachments
import app.forms.details.FormV2DetailsFlowContinuation
import attachment.AttachmentUI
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
    val brandRepository: BrandRepository,
) : NavigationViewModel() {

    /** The form as loaded (the screen's title reads its name). */
    val mutableForm = MutableLiveData<ContentState<FormV2>>()

    /** The form's questions as loaded: the same list the answers are written into. */
    val mutableElements get() = mutableValidations

    /** The pages of questions (one page, each question an index). */
    var maxPages: IntRange = IntRange.EMPTY

    /** Whether the form asks for the signer's e-mail (it has an e-signature question). */
    val mutableEmailPrefill = MutableLiveData<Boolean>()

    /** What the toolbar says of the loaded form. */
    val toolbarInformation: FormToolbarInformation?
        get() = mutableValidations.value?.let { questions -> FormToolbarInformation(questions.any { it is AgreementQuestion }) }

    /** The form's brand (colour, logo and title). */
    val mutableBrand = MutableLiveData<ContentState<BrandDTO?>>()

    /** Set while the form loads or its answers are sent. */
    var loading = false
        set(value) {
            field = value
            mutableApproval.value = UiState(value)
        }

    /** Set once the answers were sent. */
    var submitted = false

    /** The content shows once the form's questions are there. */
    val mutableConfirmed = MutableLiveData<Boolean>()
    @JvmField
    val confirmed: LiveData<Boolean> = mutableConfirmed

    /** The progress bar: the state's data says whether something is loading. */
    val mutableApproval = MutableLiveData<UiState<Boolean>>()
    @JvmField
    val approval: LiveData<UiState<Boolean>> = mutableApproval

    /** Whether the form has a close date and a description to show. */
    @JvmField
    val closeDate: LiveData<Boolean> = MutableLiveData(false)
    @JvmField
    val description: LiveData<Boolean> = MutableLiveData(false)

    /** A submit with required questions unanswered: the state's data is true. */
    val emptyFormError = MutableLiveData<UiState<Boolean>>()

    /** The answers were sent: the state's data says whether that failed. */
    val submitResult = MutableLiveData<UiState<Boolean>>()

    /** True when the signer's e-mail must be checked before the answers are sent. */
    val emailValidation = MutableSharedFlow<Boolean>()

    /** The signer's e-mail once its code was checked. */
    var verifiedEmail: String? = null

    /** The answers' multipart writer. */
    val multipartDataMapper = MultipartDataMapper()

    /** The moment the answers are sent (the response's viewed_at). */
    val currentDate: String get() = Instant.now().toString()

    /** The moment an e-signature's disclosure was agreed to (the answer's accepted_at). */
    fun formatCurrentDate(): String = currentDate

    /** Loads the form [form] and its questions. */
    fun load(form: FormV2) {
        currentForm = form
        loading = true
        viewModelScope.launch {
            LoadFormCoroutine(this@FormV2DetailsViewModel, form)()
            mutableConfirmed.value = mutableValidations.value != null
            loading = false
        }
    }

    /** Loads the form on screen again. */
    fun reload() {
        currentForm?.let { load(it) }
    }

    /**
     * The submit button: the required questions left unanswered are marked (and nothing is sent);
     * an e-signed form first has the signer's e-mail checked; else the answers are sent.
     */
    fun onSubmitClick() {
        val questions = mutableValidations.value ?: return
        val missing = questions.mapIndexedNotNull { index, question -> RequiredQuestion(question, index).takeIf { question.hasError } }
        mutableTitle.value = missing
        if (missing.isNotEmpty()) {
            emptyFormError.value = UiState(true)
            return
        }
        viewModelScope.launch {
            if (toolbarInformation?.emailRequired == true && verifiedEmail == null) emailValidation.emit(true) else submitForm()
        }
    }

    /** Keeps the signer's e-mail whose code was checked. */
    fun saveVerifiedEmail(email: String) {
        verifiedEmail = email
    }

    /** Sends the answers (with the signer's verified e-mail). */
    fun submitForm() {
        loading = true
        viewModelScope.launch {
            submitResponses(verifiedEmail)
            if (!submitted) submitResult.value = UiState(true)
            loading = false
        }
    }

    /** The service took the answers. */
    fun uponCallSuccess() {
        submitted = true
        submitResult.value = UiState(false)
    }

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

    /** The files picked for each file-upload row, by row. */
    val drafts = FileUploadAttachments(HashMap<Int, List<AttachmentUI>>())

    /** A file was picked for the file-upload row [position]: the screen redraws the row with its files. */
    suspend fun onFormAttachmentSelected(position: Int) = FormV2DetailsFlowContinuation(this, position)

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
