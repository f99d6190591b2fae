/*
 * Shows a graded assessment: the header figures come straight from the navigation arguments, while
 * the per-question results arrive later through the view model. fetchData starts a flow from
 * AssessmentDataMapper, maps each emission with the view model's uiMapper and writes it into the
 * view model's results StateFlow. bindViews observes the LiveData form of that StateFlow and hands
 * each non-empty list to the adapter. The fragment and view model share that StateFlow as their
 * only channel for results.
 */
package com.branelor.rooms.assessments.gradedview

import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import app.core.common.NavigationViewModel
import app.ui.bindings.GradedAssessmentBinding
import com.branelor.palmsc.R
import dagger.hilt.android.AndroidEntryPoint
import app.assessments.data.AssessmentDataMapper
import app.prefs.EventObserver
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.assessments.results.GradedAssessmentFragmentArgs
import app.assessments.results.ResultsAdapter
import ui.GradedAssessmentState

@AndroidEntryPoint
class GradedAssessmentFragment :
    Hilt_GradedAssessmentFragment<GradedAssessmentBinding>() {

    val args: GradedAssessmentFragmentArgs by navArgs()

    override fun getLayoutId(): Int = R.layout.graded_assessment_fragment

    val viewModel: GradedAssessmentViewModel by viewModels()
    val resultsAdapter = ResultsAdapter()
    override fun getNavigationViewModel(): NavigationViewModel {
        return viewModel
    }

    override fun bindViewModel() {
        binding.viewModel = viewModel
    }

    override fun bindViews() {
        binding.rootLayout.announceForAccessibility(getString(R.string.title_graded_assessment_fragment))
        // The header is built from the arguments alone, so it shows before any result has loaded.
        binding.assessmentState = GradedAssessmentState(
            args.title,
            args.points,
            args.maxPoints,
            args.questionCount,
        )
        binding.recyclerView.adapter = resultsAdapter
        viewModel.errorAndFinish.observe(viewLifecycleOwner, EventObserver { finish(it) })
        viewModel.messageAndFinish.observe(viewLifecycleOwner, EventObserver { messageAndFinish(it) })
        viewModel.displayingResults.observe(viewLifecycleOwner) {
            // The StateFlow starts as an empty list, and empty lists are skipped here, so the
            // adapter keeps its last rows instead of being cleared.
            if (!it.isEmpty()) {
                resultsAdapter.submitList(it)
            }
        }
    }

    /**
     * The collection is launched in viewModelScope, so it outlives this view and ends only when
     * the view model is cleared; each further call adds another collector writing the same
     * StateFlow.
     */
    override fun fetchData() {
        val model = viewModel
        val assessmentId = args.assessmentId
        // Loads the graded results and publishes them to the view model's result list
        AssessmentDataMapper(model.repository, assessmentId, 1).flow
            .onEach { results -> model._displayingResults.value = model.uiMapper.map(results) }
            .launchIn(model.viewModelScope)
    }

    fun requireBinding(): GradedAssessmentBinding = binding

    /** The results list, under the name the fragment's callbacks read it by. */
    val adapter: ResultsAdapter get() = resultsAdapter

    companion object {
        const val DEFAULT_INDEX = 0
    }


}
