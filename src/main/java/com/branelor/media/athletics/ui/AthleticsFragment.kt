/*
 * Shows athletics scores as a paged list in a recycler with pull-to-refresh, bound to a
 * fragment-scoped AthleticsViewModel. initAdapter has to run before setupViews and
 * observeViewModel, since both read the lateinit adapter and would throw if it were still unset.
 * Pages flow from viewModel.pagedFlow into the adapter, while the adapter's own load state drives
 * the refresh spinner. Every collector and observer is tied to viewLifecycleOwner, so it stops
 * when the view is destroyed and starts again with the next view while the view model lives on.
 */
package com.branelor.media.athletics.ui

import androidx.fragment.app.f0_2
import androidx.fragment.app.g_2
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.athletics.scores.AthleticScoreAdapter
import athletics.AthleticsAppBarListener
import app.athletics.scores.AthleticsCallback
import com.branelor.palmsc.R
import media.athletics.binding.AthleticsFragmentBinding
import decoration.ListItemDecoration
import kotlinx.coroutines.launch
import androidx.paging.LoadState
import androidx.paging.PagingData
import athletics.AthleticsScoreScheduleUI
import kotlinx.coroutines.flow.collectLatest
import app.home.feed.ClickHandler

class AthleticsFragment : Hilt_AthleticsFragment<AthleticsFragmentBinding>() {
    val viewModel: AthleticsViewModel by viewModels()

    lateinit var adapter: AthleticScoreAdapter

    override fun observeViewModel() {
        // Each collection gets its own coroutine because collectLatest suspends until cancelled,
        // so a second collector placed after it in the same block would never start.
        viewLifecycleOwner.lifecycleScope.launch {
            // The spinner follows the list's refresh.
            adapter.loadStateFlow.collectLatest { binding.swipeRefreshLayout.isRefreshing = it.refresh is LoadState.Loading }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Each new generation of the scores replaces the shown one.
            @Suppress("UNCHECKED_CAST")
            viewModel.pagedFlow.collectLatest { adapter.submitData(it as PagingData<AthleticsScoreScheduleUI>) }
        }

        // Six observers, each given this fragment and a distinct index from 0 to 5.
        viewModel.run {
            currentSection.observe(viewLifecycleOwner, AthleticsCallback(this@AthleticsFragment, 0))
            refreshState.observe(viewLifecycleOwner, AthleticsCallback(this@AthleticsFragment, 1))
            items.observe(viewLifecycleOwner, AthleticsCallback(this@AthleticsFragment, 2))
            error.observe(viewLifecycleOwner, AthleticsCallback(this@AthleticsFragment, 3))
            events.observe(viewLifecycleOwner, AthleticsCallback(this@AthleticsFragment, 4))
            loading.observe(viewLifecycleOwner, AthleticsCallback(this@AthleticsFragment, 5))
        }
    }

    override fun getLayoutId(): Int = R.layout.athletics_fragment

    override fun initAdapter() {
        adapter = AthleticScoreAdapter(viewModel)
    }

    override fun setupViews() {
        binding.run {
            with(athleticsRecycler) {
                this@AthleticsFragment.adapter.recyclerView = this
                addItemDecoration(ListItemDecoration(24))
                // Inside with, a plain adapter is the RecyclerView's own property, so the
                // fragment's adapter has to be named through this@AthleticsFragment.
                adapter = this@AthleticsFragment.adapter
            }

            toolbar.setOnMenuItemClickListener(f0_2(9, this@AthleticsFragment))
            swipeRefreshLayout.setOnRefreshListener(g_2(5, swipeRefreshLayout, this@AthleticsFragment))
            refreshFab.setOnClickListener(ClickHandler(25, this@AthleticsFragment))
            appBarLayout.addOnOffsetChangedListener(AthleticsAppBarListener(this@AthleticsFragment, 0))
        }
    }

    override fun bindViewModel() {
        binding.athleticsViewModel = viewModel
    }

    override fun getViewModelForBinding(): AthleticsViewModel?{
        return viewModel
    }
}
