/*
 * Shows a paged, searchable list of forms. A toolbar SearchView hands typed text to
 * SearchQueryListener. The paging flow from the shared view model is fed into FormsV2ListAdapter,
 * and adapter load states drive the pull-to-refresh spinner. setupViews builds the search view,
 * then the adapter, then the refresh listener, which uses that adapter.
 */
package com.branelor.media.sytalix.ui

import android.app.SearchManager
import android.content.Context
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import com.branelor.palmsc.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job
import app.sytalix.list.FormsV2ListAdapter
import app.sytalix.list.SearchQueryListener
import app.sytalix.list.observeLoadStateFlow
import app.core.common.NavigationViewModel
import binding.FormsV2ListBindingBase

@AndroidEntryPoint
class FormsV2ListFragment : Hilt_FormsV2ListFragment<FormsV2ListBindingBase>() {

    /**
     * Scoped to the parent fragment, so the same view model and its cached pages are shared with
     * that parent and outlive this fragment's view.
     */
    val viewModel: FormsV2ListViewModel by viewModels({ requireParentFragment() }) { defaultViewModelProviderFactory }

    /** The pending search of the last typed query; a newer query cancels it. */
    var textChangeCountDownJob: Job? = null

    lateinit var searchView: SearchView

    lateinit var listAdapter: FormsV2ListAdapter

    override fun getLayoutId(): Int = R.layout.forms_v2_list_fragment

    override fun getBaseViewModel(): NavigationViewModel = viewModel

    /**
     * setUpDataBinding must run before setupSwipeRefresh, whose listener uses the lateinit
     * listAdapter.
     */
    override fun setupViews() {
        setupSearchView()
        setUpDataBinding()
        setupSwipeRefresh()
    }

    override fun bindViewModel() {
        binding.setViewModel(viewModel)
    }

    private fun setupSearchView() {
        binding.toolbar.inflateMenu(R.menu.forms_v2_menu)
        searchView =
            binding.toolbar.menu.findItem(R.id.menu_search).actionView as SearchView
        val searchManager = requireActivity().getSystemService(Context.SEARCH_SERVICE) as SearchManager
        searchView.setSearchableInfo(
            searchManager.getSearchableInfo(requireActivity().componentName)
        )

        searchView.setOnQueryTextListener(SearchQueryListener(this))
    }
}

private fun FormsV2ListFragment.setUpDataBinding() {
    listAdapter = FormsV2ListAdapter(viewModel)
    binding.recyclerView.adapter = listAdapter


    viewLifecycleOwner.lifecycleScope.launch {
        // collectLatest drops an older submitData call when the view model emits a newer
        // PagingData.
        viewModel.forms.collectLatest { listAdapter.submitData(it) }
    }
    viewLifecycleOwner.lifecycleScope.launch {
        listAdapter.loadStateFlow.collectLatest {
            binding.refreshLayout.isRefreshing = it.refresh is LoadState.Loading
        }
    }
    // The list or the empty text, as the last load left the rows.
    viewLifecycleOwner.lifecycleScope.launch { observeLoadStateFlow() }
}

private fun FormsV2ListFragment.setupSwipeRefresh() {
    binding.refreshLayout.setOnRefreshListener {
        listAdapter.refresh()
        // The spinner is cleared here; the load-state collector turns it on again while the
        // refresh load reports Loading.
        binding.refreshLayout.isRefreshing = false
    }
}
