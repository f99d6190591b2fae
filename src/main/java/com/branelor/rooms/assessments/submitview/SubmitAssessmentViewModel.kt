/*
 * Holds the state of the assessment-answering screen: the loaded questions, answer checks and one
 * LiveData stream for each screen event the fragment turns into a dialog or navigation. Questions
 * are loaded into two state flows, and an exit request is routed by comparing those flows and
 * checking whether any answer is chosen. Submitting maps each question into the repository's form
 * and reacts to the resulting state stream. loadQuestions must run first, because it sets the
 * assessmentId that submitAnswers reads.
 */
package com.branelor.rooms.assessments.submitview

import android.app.Application
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.core.common.NavigationViewModel
import com.branelor.palmsc.R
import app.prefs.isPositive
import app.prefs.orFalse
import app.assessments.data.AssessmentRepository
import domain.SubmitAnswer
import domain.SubmitQuestion
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import mapper.UiMapper
import ui.questions.AnswerChoiceUI
import ui.questions.QuestionChoiceUI
import ui.questions.QuestionItem
import ui.questions.QuestionTextUI

class SubmitAssessmentViewModel @ViewModelInject constructor(
    application: Application,
    private val repository: AssessmentRepository,
    private val uiMapper: UiMapper
) : NavigationViewModel() {

    lateinit var assessmentId: String

    /**
     * The current questions, which the fragment reads for the prompt's counts and every choice
     * observer watches.
     */
    val questionsFlow = MutableStateFlow(emptyList<QuestionItem>())
    /**
     * Receives the same list as questionsFlow on load and feeds the adapter; onExitRequested
     * compares the two.
     */
    private val answersFlow = MutableStateFlow(emptyList<QuestionItem>())
    @JvmField
    val answersLiveData = answersFlow.asLiveData()
    /**
     * As a LiveData its value stays null until it is observed, which is why onExitRequested reads
     * it through orFalse.
     */
    @JvmField
    val hasUnsavedChanges = questionsFlow.map { questions -> questions.any { hasAnswerSelected(it) } }.asLiveData()

    private val saveState = MutableLiveData<UiState>()
    @JvmField
    val saveStateLiveData: LiveData<UiState> = saveState
    private val submitState = MutableLiveData<UiState>()
    val submitStateLiveData: LiveData<UiState> = submitState
    private val exitState = MutableLiveData<UiState>()
    val exitStateLiveData: LiveData<UiState> = exitState
    private val exitEvent = MutableLiveData<UiState>()
    val exitEventLiveData: LiveData<UiState> = exitEvent

    val loadErrorMessage: String = application.getString(R.string.could_no_load_questions)
    val submitErrorMessage: String = application.getString(R.string.there_was_an_error_when_submitting_the_answers)

    private val unableToSaveState = MutableLiveData<UiState>()
    val unableToSaveLiveData: LiveData<UiState> = unableToSaveState
    private val unsavedExitState = MutableLiveData<UiState>()
    val unsavedExitLiveData: LiveData<UiState> = unsavedExitState
    private val submitErrorState = MutableLiveData<UiState>()
    val submitErrorLiveData: LiveData<UiState> = submitErrorState
    private val loadErrorState = MutableLiveData<UiState>()
    val loadErrorLiveData: LiveData<UiState> = loadErrorState

    private fun postSaveState(saved: Boolean) = saveState.postValue(UiState(saved))

    /**
     * A choice question counts as answered with at least one choice selected, a text question with
     * non-empty text; the when has no else, so these are the only two kinds.
     */
    fun hasAnswerSelected(question: QuestionItem): Boolean = when (question) {
        is QuestionChoiceUI -> question.choices.count { it.selected }.isPositive()
        is QuestionTextUI -> question.textAnswer.isNotEmpty()
    }

    /**
     * Equal lists exit at once; otherwise, with any answer chosen, a draft save is offered, and
     * with none, the submit prompt is shown.
     */
    fun onExitRequested() = when {
        answersFlow.value != questionsFlow.value -> {
            if (hasUnsavedChanges.value.orFalse()) unsavedExitState.postValue(UiState(Any()))
            else submitErrorState.postValue(UiState(Any()))
        }
        else -> emitExit()
    }

    fun emitExit() = exitEvent.postValue(UiState(Any()))

    /** The submit button: the submit prompt, with how many questions are answered. */
    fun onSubmitRequested() = submitErrorState.postValue(UiState(Any()))

    /**
     * The id is stored before the launch, and both flows get the same list, so they compare equal
     * until one of them changes.
     */
    fun loadQuestions(assessmentId: String) {
        this.assessmentId = assessmentId
        viewModelScope.launch {
            val questions = repository.getAssessmentQuestions(assessmentId)
            questionsFlow.value = questions
            answersFlow.value = questions
        }
    }

    /**
     * Each call makes a new LiveData that is true while a choice with this id is selected in any
     * choice question.
     */
    fun observeAnswerChoice(answerChoice: AnswerChoiceUI): LiveData<Boolean> =
        questionsFlow.map { questions -> questions.filterIsInstance<QuestionChoiceUI>().flatMap { it.choices } }
            .map { choices ->
                choices.any { it.id == answerChoice.id && it.selected }
            }.asLiveData()

    /**
     * Builds one entry per question in order: text questions carry their text, choice questions
     * only the selected choices, so choices a, b and c with only b selected send just b.
     */
    fun submitAnswers(draft: Boolean) {
        val answers = ArrayList<SubmitQuestion>(questionsFlow.value.size)
        questionsFlow.value.forEach {
            val answer = when (it) {
                is QuestionTextUI -> SubmitQuestion(
                    questionId = it.id,
                    questionType = it.type,
                    answer = it.textAnswer
                )
                is QuestionChoiceUI -> SubmitQuestion(
                    questionId = it.id,
                    questionType = it.type,
                    choices = it.choices.filter { choice -> choice.selected }.map {
                        SubmitAnswer(it.id)
                    }
                )
            }
            answers.add(answer)
        }
        // The result stream is collected in viewModelScope; states other than Complete and Error
        // are ignored.
        repository.submitAnswers(assessmentId, draft, answers)
            .onEach { (state, uiModel) ->
                when (state) {
                    UiActionState.Complete -> {
                        postSaveState(true)
                        // A saved draft ends the screen; a final submit only reports its state.
                        if (draft) {
                            exitState.postValue(uiModel)
                            emitExit()
                        } else submitState.postValue(uiModel)
                    }
                    is UiActionState.Error -> {
                        when {
                            // A draft save that times out still exits, any other failed draft
                            // offers the unable-to-save dialog, and a failed final submit shows
                            // the submit prompt again.
                            state.isTimeout && draft -> {
                                exitState.postValue(uiModel)
                                emitExit()
                            }
                            draft -> unableToSaveState.postValue(uiModel)
                            else -> submitErrorState.postValue(uiModel)
                        }
                    }
                    else -> Unit
                }
            }
            .launchIn(viewModelScope)
    }

}
