/*
 * Shows the history of one submission. setupViews gives the view model the submission id from the
 * navigation arguments, starts the loader on the IO dispatcher and posts the due date. It then
 * attaches an adapter whose list is replaced each time the view model's submissions change, and
 * bindViewModel hands the view model to the data-binding layout.
 */
package com.branelor.submit.assignment

import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import app.submit.assignment.SubmissionHistoryAdapter
import app.submit.assignment.SubmissionHistoryFragmentArgs
import app.submit.assignment.SubmissionHistoryLoader
import com.branelor.palmsc.R
import app.attachments.history.SubmissionHistoryFragmentBinding as SubmissionHistoryBinding
import app.submit.ui.SubmissionHistoryUI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.core.common.NavigationViewModel

class SubmissionHistoryFragment :
    Hilt_SubmissionHistoryFragment<SubmissionHistoryBinding>() {

    lateinit var adapter: SubmissionHistoryAdapter
    private val viewModel: SubmissionHistoryViewModel by viewModels()
    private val navArgs: SubmissionHistoryFragmentArgs by navArgs()

    override fun getLayoutId(): Int = fragmentLayout

    private val fragmentLayout: Int
        get() = R.layout.submission_history_fragment

    override fun getBaseViewModel(): NavigationViewModel = viewModelInstance

    val viewModelInstance: NavigationViewModel
        get() = historyViewModel

    override fun setupViews() {
        binding.root.announceForAccessibility(
            getString(R.string.title_submission_history_screen)
        )

        historyViewModel.apply {
            // This is set before the loader is launched, so it is already in place when the
            // loader, which receives this view model, starts.
            submissionId = navArgs.submission.id
            // Runs the history loader on the IO dispatcher
            viewModelScope.launch(Dispatchers.IO, block = SubmissionHistoryLoader(this, null))

            mutableDueDate.value = navArgs.assignmentDueDate
        }

        // The adapter is created after the launch, but results that arrive earlier still reach it,
        // because LiveData delivers its latest value once observing starts.
        adapter = SubmissionHistoryAdapter(historyViewModel)
        binding.historyList.adapter = adapter
        // Observing through viewLifecycleOwner stops updates when the fragment's view is
        // destroyed.
        historyViewModel.submissions.observe(viewLifecycleOwner, ::afterSuccessOperation)
    }

    override fun bindViewModel() = bindData()

    fun bindData() {
        binding.viewModel = historyViewModel
    }

    private fun afterSuccessOperation(data: List<SubmissionHistoryUI>) {
        adapter.submitList(data)
    }

    private val historyViewModel: SubmissionHistoryViewModel
        get() = viewModel
}
