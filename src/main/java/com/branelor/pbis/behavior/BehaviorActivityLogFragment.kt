/*
 * Shows the activity log tab. It creates a list adapter and asks the BehaviorViewModel it shares
 * with the parent to load data. From then on, each emitted state's activity log goes to the
 * adapter. The same state flow is also handed to a UiStateCollector for the rest of the rendering.
 */
package com.branelor.pbis.behavior

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.behavior.ui.ActivityLogAdapter
import com.branelor.palmsc.R
import databinding.BehaviorActivityLogFragmentBinding
import androidx.databinding.UiStateCollector
import kotlinx.coroutines.launch

class BehaviorActivityLogFragment : Hilt_BehaviorActivityLogFragment<BehaviorActivityLogFragmentBinding>() {
    override fun getLayoutId() = R.layout.behavior_activity_log_fragment
    // Shares the view model of the parent BehaviorFragment
    override val viewModel: BehaviorViewModel by viewModels({ requireParentFragment() })

    /**
     * Set in setupViews, so it must not be read before that runs.
     */
    lateinit var adapter: ActivityLogAdapter

    override fun setupViews() {
        adapter = ActivityLogAdapter()
        
        // The overview tab calls the same load on the same shared view model, so opening both tabs
        // can start it twice.
        viewModel.loadInitialData()

        lifecycleScope.launchWhenStarted {
            viewModel.stateFlow.collect { state -> adapter.submitList(state.activityLog) }
        }

        binding.activityLogRecyclerView.adapter = adapter
        // The state renderer (the log, its empty group and shimmer) follows the state.
        viewLifecycleOwner.lifecycleScope.launch { viewModel.stateFlow.collect(UiStateCollector(12, this@BehaviorActivityLogFragment)) }
    }

    companion object {
        const val defaultTabIndex = 0
    }
}
