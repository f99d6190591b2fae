package com.branelor.media.staff.ui

import android.view.MenuItem
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import com.branelor.palmsc.R
import app.core.common.NavigationViewModel
import app.core.common.ReadyCheck
import app.core.common.collectWhenStarted
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import items.SchoolItem
import app.staff.StaffFragmentCallback
import app.staff.StaffItemDecoration
import app.staff.StaffListAdapter
import app.staff.CollectListJob
import app.staff.StaffSearchListener
import app.documents.binding2.MenuCollapseListener
import app.databinding.views2.StaffListBindingBase

@AndroidEntryPoint
class StaffFragment : StaffFragmentBase<StaffListBindingBase>(), ReadyCheck {

    /**
     * Scoped to the grandparent fragment, so sibling fragments under that ancestor share this view
     * model and its cached pages.
     * Here the tabs' nav host sits in the activity itself, so that ancestor is the nav host: the parent.
     */
    val viewModel: StaffViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        // The nav host has no Hilt factory of its own: this fragment's makes the view model.
        factoryProducer = { defaultViewModelProviderFactory }
    )

    lateinit var adapter: StaffListAdapter
    private lateinit var searchItem: MenuItem

    private var searchView: SearchView? = null
    private var searchJob: Job? = null
    var searchQuery = ""

    /** The search item and its view once the search action was clicked (read by [StaffSearchListener]). */
    fun searchMenuItem(): MenuItem = searchItem

    fun searchActionView(): SearchView? = searchView

    /** The typed query's pending (debounced) search. */
    var pendingSearch: Job?
        get() = searchJob
        set(value) {
            searchJob = value
        }

    override fun isReady(): Boolean {
        // The lateinit check keeps this from throwing before the search menu item has ever been
        // clicked.
        if (searchView != null && this::searchItem.isInitialized && searchItem.isActionViewExpanded) {
            // An expanded search view takes the first back press by collapsing; false means the
            // caller should not proceed yet.
            searchItem.collapseActionView()
            return false
        }
        return true
    }

    override fun observeData() {
        viewModel.currentSection.observe(viewLifecycleOwner) { onCurrentSectionChange(SchoolItem(it.name, it.id)) }
        // A staff section's filters are its departments.
        viewModel.currentSection.observe(viewLifecycleOwner, StaffFragmentCallback(0, this))
        viewModel.search.collectWhenStarted(viewLifecycleOwner) { search ->
            searchQuery = search.orEmpty()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.staffPages.collectLatest { pagingData ->
                adapter.submitData(pagingData)
            }
        }
        // The refresh spinner shows only while a refresh runs over items already on screen; an
        // empty list gets no spinner.
        viewLifecycleOwner.lifecycleScope.launch {
            adapter.loadStateFlow.collectLatest { state ->
                binding.refreshLayout.isRefreshing =
                    state.refresh is LoadState.Loading && adapter.itemCount > 0
            }
        }
        // The list or the no-results text, once a refresh has finished.
        viewLifecycleOwner.lifecycleScope.launch { CollectListJob(this@StaffFragment).run() }
        binding.refreshLayout.run {
            setOnRefreshListener {
                // Set right away so the spinner shows before the adapter reports its refresh as
                // Loading.
                isRefreshing = true
                adapter.refresh()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.staff_fragment
    }

    override fun initAdapter() {
        adapter = StaffListAdapter(viewModel)
    }

    override fun setupViews() {
        binding.viewModel = viewModel
        binding.run {
            // The adapter must exist before this, so initAdapter has to run before setupViews.
            staffList.adapter = adapter
            staffList.addItemDecoration(StaffItemDecoration())
            toolbar.setOnMenuItemClickListener { item: MenuItem ->
                when (item.itemId) {
                    R.id.action_search -> {
                        // The search item and view are stored only once the item is clicked, so
                        // isReady sees no search view before then.
                        searchItem = item
                        searchView = item.actionView as? SearchView
                        searchView?.setOnQueryTextListener(StaffSearchListener(this@StaffFragment))
                        item.setOnActionExpandListener(MenuCollapseListener(this@StaffFragment, 1))
                        true
                    }
                    else -> false
                }
            }
        }
    }

    override fun getBaseViewModel(): NavigationViewModel = viewModel

    private fun onCurrentSectionChange(section: SchoolItem?) {
        viewModel.onStaffSelected(section)
    }

    companion object {
        private const val INITIAL_INDEX = 0
    }
}
