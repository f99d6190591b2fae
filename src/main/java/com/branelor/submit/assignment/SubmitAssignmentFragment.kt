/*
 * Drives the submit-assignment screen by binding views to SubmitAssignmentViewModel and reacting
 * to its LiveData and event streams. bindViewModel starts loading the submission for the
 * navigation argument's assignment. setupViews wires click handlers and registers observers tied
 * to the view lifecycle. The alert state decides which confirmation dialog is shown. Confirming
 * calls submit, and the result either shows an error or navigates up. System back is routed to the
 * view model's cancel, so leaving the screen also goes through the alert state.
 */
package com.branelor.submit.assignment

import androidx.activity.OnBackPressedCallback
import androidx.annotation.LayoutRes
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.work.WorkManager

import app.submit.assignment.AssignmentAttachmentAdapter
import app.submit.assignment.SubmitAssignmentClickListener
import chatinput.SendMessageListener
import app.submit.assignment.SubmitAssignmentFragmentArgs
import app.submit.assignment.loadEvents
import app.submit.assignment.observeUiEvents

import com.branelor.palmsc.R

import dagger.hilt.android.AndroidEntryPoint

import app.attachments.history.SubmitAssignmentBinding

@AndroidEntryPoint
class SubmitAssignmentFragment : Hilt_SubmitAssignmentFragment<SubmitAssignmentBinding>() {
    @LayoutRes
    override fun getLayoutId() = R.layout.submit_assignment_fragment

    override fun getBaseViewModel(): SubmitAssignmentViewModel =
        viewModel

    val viewModel: SubmitAssignmentViewModel by viewModels()

    private val navArgs: SubmitAssignmentFragmentArgs by navArgs()

    private val assignmentId by lazy { navArgs.assignmentId }

    private lateinit var adapter: AssignmentAttachmentAdapter

    override fun bindViewModel() {
        // Loading starts before the binding receives the view model, so the layout's bindings see
        // data as it arrives.
        viewModel.loadSubmission(navArgs.assignmentId)
        binding.lifecycleOwner = this
        binding.viewModel = this.viewModel
    }

    override fun setupViews() {
        binding.main.announceForAccessibility(
            getString(R.string.title_submit_assignment_screen)
        )
        binding.submitButton.setOnClickListener {
            viewModel.setAlertState(AlertState.CONFIRM_SUBMISSION)
        }
        binding.attachmentsList.setOnClickListener {
            hideKeyboard()
        }

        viewModel.assignment.observe(viewLifecycleOwner) {
            binding.title.text = it.title
            binding.submitButton.text = it.action()
            // A submission already turned in cannot be submitted again, so the button stays
            // disabled.
            binding.submitButton.isEnabled = it.isTurnedIn.not()
            hideKeyboard()
        }

        // Only a true value changes anything. A false value never re-enables a list that was
        // disabled earlier.
        viewModel.turnedInLive.observe(viewLifecycleOwner) {
            if (it) {
                binding.attachmentsList.disable()
            }
        }

        binding.comments.setOnSendMessageClickListener(SendMessageListener(this, 0))

        viewModel.uploadProgressLive.observe(viewLifecycleOwner) {
            with(binding) {
                // Any negative value, such as -1, hides the progress bar. Zero or more is passed
                // to the bar and shows it.
                if (it < 0) {
                    uploadProgress.hide()
                    return@with
                }
                uploadProgress.progressLive.value = it
                uploadProgress.show()
            }
        }

        // join suspends until the view model's loadingCompleted job finishes, so the check sees
        // the loaded list. A null or empty list counts as nothing attached.
        lifecycleScope.launchWhenStarted {
            viewModel.loadingCompleted.join()
            if (viewModel.allAttachments.value.isNullOrEmpty()) {
                // Nothing attached yet, so disable the button.
                viewModel.disableAddMoreGoogle()
            }
        }

        // Adding more attachments is blocked while an upload runs.
        viewModel.uploadInProgressLive.observe(viewLifecycleOwner) {
            binding.addButton.isEnabled = it.not()
        }

        // Attachments adapter
        adapter = AssignmentAttachmentAdapter(viewModel)
        binding.attachmentsRecycler.adapter = adapter
        viewModel.attachmentsLive.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }

        binding.addButton.setOnClickListener {
            binding.attachmentsList.show()
            // The attachments sheet (kind 2) with the files and links added so far.
            SubmitAssignmentClickListener(this, 2).onClick(it)
        }

        // start alert state
        viewModel.alertStateLive.observe(viewLifecycleOwner) {
            // The submit button stops taking clicks while any dialog is up, so a second
            // confirmation cannot stack on the first.
            binding.submitButton.isClickable = (it == AlertState.NO_ALERT)
            if (it != AlertState.NO_ALERT) {
                hideKeyboard()
            }
            when (it) {
                AlertState.CONFIRM_SUBMISSION -> {
                    showHorizontalAlert(
                        initial = AlertStartingPayload(
                            title = R.string.question_are_you_ready_to_submit,
                            message = R.string.alert_item_will_submit_review_cannot_be_undone,
                            positive = R.string.lbl_submit,
                            negative = R.string.lbl_cancel,
                        ),
                        positiveAction = {
                            viewModel.submit()
                        }
                    )
                }
                // Here the positive button carries the Cancel label, and its jump link pops the
                // current screen off.
                AlertState.CONFIRM_WITHOUT_SAVING -> {
                    showHorizontalAlert(
                        initial = AlertStartingPayload(
                            title = R.string.question_are_you_really_leaving_this_screen,
                            message = R.string.question_you_cannot_save_items_for_later,
                            positive = R.string.lbl_cancel,
                            negative = R.string.lbl_continue,
                            horizontal = true,
                        ),
                        positiveJumpLink = JumpLink.PopCurrentOff
                    )
                }
                AlertState.NO_ALERT -> {}
            }
        }
        // end alert state

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Events are collected only while the view is at least started.
            viewModel.submitAssignmentEvents.collect { it.execute() }
        }
        // loadEvents and observeUiEvents each get their own coroutine, so neither blocks the other
        // or the event collection above.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted { loadEvents() }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted { observeUiEvents() }

        // A failed result keeps the user on the screen with a general error message.
        viewModel.submitResultLive.observe(viewLifecycleOwner) {
            if (it.isFailure) {
                displayError(R.string.error_general)
            } else {
                // After turning in, leave this screen.
                findNavController().navigateUp()
            }
        }

        // -1 means nothing is selected. Any other index makes the attachments list handle a back
        // press, closing it after a choice.
        viewModel.selectedIndexLive.observe(viewLifecycleOwner) {
            if (it != -1) {
                binding.attachmentsList.onBackPress()
            }
        }
        viewModel.isSendingLive.observe(viewLifecycleOwner) {
            binding.comments.isEnabled = (it.not())
        }

        // Back press is handed to the view model.
        class CancelAlertBackPressed : OnBackPressedCallback(true) {
            /**
             * Enabled from the start, this callback replaces the default back behaviour, so back
             * never leaves directly and the view model decides what happens next.
             */
            override fun handleOnBackPressed() {
                viewModel.cancel()
            }
        }

        // Registering with the fragment as lifecycle owner removes the callback when the fragment
        // is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, CancelAlertBackPressed())
    }

    /**
     * Throws if called before setupViews, because adapter is lateinit and only assigned there.
     */
    fun attachmentsAdapter() = adapter

    /**
     * Clears both the attachments list and the submit button's state together.
     */
    fun resetAttachments() {
        binding.attachmentsList.reset()
        binding.submitButton.clear()
    }

    /** The WorkManager that sends the assignment's messages, made on first use. */
    val lazyAttachments: Lazy<WorkManager> = lazy { WorkManager.getInstance(requireContext()) }
}
