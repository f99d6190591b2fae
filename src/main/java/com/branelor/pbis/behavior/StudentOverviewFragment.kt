/*
 * Shows the overview tab. It starts the shared view model's load and feeds each state's overview
 * into an OverviewAdapter. Pull-to-refresh starts the load again, and the state flow also goes to
 * a UiStateCollector for the rest of the rendering.
 */
package com.branelor.pbis.behavior

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import behavior.OverviewAdapter
import com.branelor.palmsc.R
import databinding.StudentOverviewFragmentBinding
import androidx.databinding.UiStateCollector
import kotlinx.coroutines.launch

class StudentOverviewFragment : Hilt_StudentOverviewFragment<StudentOverviewFragmentBinding>() {
    override fun getLayoutId() = R.layout.student_overview_fragment
    // Shares the view model of the parent BehaviorFragment
    override val viewModel: BehaviorViewModel by viewModels({ requireParentFragment() })

    /**
     * Assigned in setupViews, so it must not be read before that runs.
     */
    lateinit var adapter: OverviewAdapter

    override fun setupViews() {
        adapter = OverviewAdapter()
        
        // This load goes to the view model shared with the other tabs, so its result also fills
        // the notes and activity log.
        viewModel.loadInitialData()

        lifecycleScope.launchWhenStarted {
            viewModel.stateFlow.collect { state -> adapter.submitList(state.overview) }
        }

        // A pull reruns the whole load, fetching all four sets of data again rather than only the
        // overview.
        binding.swipeRefreshLayout.setOnRefreshListener { viewModel.loadInitialData() }
        binding.overviewRecyclerView.adapter = adapter
        // The state renderer (the student header, the rewards, their empty group and shimmer) follows the state.
        viewLifecycleOwner.lifecycleScope.launch { viewModel.stateFlow.collect(UiStateCollector(14, this@StudentOverviewFragment)) }
    }

    companion object {
        const val defaultTabIndex = 0
    }
}
