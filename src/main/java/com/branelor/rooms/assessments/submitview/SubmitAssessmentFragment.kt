/*
 * Hosts the assessment-answering screen: it loads questions using the id from its navigation
 * arguments, shows them through a list adapter, and turns the view model's event streams into
 * loading and error states, dialogs and back navigation. The back key is routed to the view model,
 * which decides whether to leave, offer a draft save or show the submit prompt. The dialogs
 * capture view model calls as their button actions, so the view model applies each choice.
 */
package com.branelor.rooms.assessments.submitview

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.assessments.QuestionsAdapter
import assessments.SubmitAssessmentArgs
import app.core.common.NavigationViewModel
import com.branelor.palmsc.R
import app.prefs.EventObserver
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.submit.AbstractSubmitAssessmentBinding

@AndroidEntryPoint
class SubmitAssessmentFragment : ViewBindingFragment<AbstractSubmitAssessmentBinding>() {

    private val navArgs: SubmitAssessmentArgs by navArgs()

    private val vm by viewModels<SubmitAssessmentViewModel>()

    private val questionAdapter by lazy { QuestionsAdapter(vm) }

    /**
     * Enabled from the start, so while registered every back press goes to the view model rather
     * than straight back.
     */
    private val onBackPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() = vm.onExitRequested()
    }

    override fun getLayoutId(): Int = R.layout.submit_assessment_fragment

    override fun getBaseViewModel(): NavigationViewModel = vm

    override fun setupAssessment() {
        vm.loadQuestions(navArgs.assessmentId)
    }

    override fun setupObservers() {
        binding.title = navArgs.title
        binding.questionList.adapter = questionAdapter

        vm.answersLiveData.observe(viewLifecycleOwner) { questionAdapter.submitList(it) }
        vm.loadErrorLiveData.observe(viewLifecycleOwner, EventObserver { binding.errorState = it })
        vm.submitStateLiveData.observe(viewLifecycleOwner, EventObserver { binding.loadingState = it })
        // Submit and exit progress drive the same loading flag in the layout.
        vm.exitStateLiveData.observe(viewLifecycleOwner, EventObserver { binding.loadingState = it })
        vm.exitEventLiveData.observe(viewLifecycleOwner, EventObserver { findNavController().navigateUp() })
        // Choosing save sends the answers as a draft; if that succeeds, the view model posts an
        // exit that navigates up.
        vm.unsavedExitLiveData.observe(viewLifecycleOwner, EventObserver { SaveAndExitDialog { vm.submitAnswers(draft = true) }.show(childFragmentManager, null) })
        // Exiting from this dialog leaves without saving.
        vm.unableToSaveLiveData.observe(viewLifecycleOwner, EventObserver { UnableToSaveDialog { vm.emitExit() }.show(childFragmentManager, null) })
        // The counts are read from the current questions when the event arrives, so 5 questions
        // with 3 answered show 3 of 5; confirming sends a final, non-draft submission.
        vm.submitErrorLiveData.observe(viewLifecycleOwner, EventObserver {
            val questions = vm.questionsFlow.value
            SubmitAssessmentDialog(questions.size, questions.count { question -> vm.hasAnswerSelected(question) }) { vm.submitAnswers(draft = false) }.show(childFragmentManager, null)
        })

        // Bound to the view's lifecycle, so this callback leaves the dispatcher with this view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)
    }

    override fun bindViewModel() {
        binding.viewModel = vm
    }

    companion object {
        const val REQUEST_CODE_UNUSED = 0
    }
}
