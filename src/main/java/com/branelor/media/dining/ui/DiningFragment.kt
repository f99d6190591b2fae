package com.branelor.media.dining.ui

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import app.core.common.NavigationViewModel
import com.branelor.palmsc.R
import dagger.hilt.android.AndroidEntryPoint
import app.dining.binding.FragmentDiningBindingBase as DiningFragmentBinding
import app.dining.ui.DiningAdapter
import app.dining.ui.DiningLoadStateCollector
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class DiningFragment : Hilt_DiningFragment<DiningFragmentBinding>() {

    private val viewModel: DiningViewModel by viewModels()

    override fun getLayoutId() = R.layout.dining_fragment

    lateinit var diningAdapter: DiningAdapter

    // Own JVM name: the delegated viewModel property already compiles to a getViewModel() getter.
    @JvmName("diningViewModel")
    fun getViewModel(): DiningViewModel = viewModel

    fun requireBinding(): DiningFragmentBinding = binding

    override fun getBaseViewModel(): NavigationViewModel {
        return viewModel
    }

    override fun beforeSetupViews() {
        diningAdapter = DiningAdapter(viewModel)
    }

    override fun setupViews() {
        binding.recyclerView.adapter = diningAdapter
        // The toolbar item id is used as the menu id, widened to Long to match the lookup.
        binding.toolbar.setOnMenuItemClickListener(Toolbar.OnMenuItemClickListener { item ->
            viewModel.selectItemById(item.itemId.toLong())
            return@OnMenuItemClickListener true
        })
        binding.swipeRefresh.apply {
            setOnRefreshListener {
                diningAdapter.refresh()
                // The spinner is cleared at once here; the load state collector shows it again
                // while the refresh is loading.
                isRefreshing = false
            }
        }
        setupObservers()
    }

    fun setupObservers() {
        // A change of section invalidates the current paging data, so the list reloads for the new
        // section.
        viewModel.currentSection.observe(viewLifecycleOwner) {
            diningAdapter.refresh()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // The spinner follows the adapter's refresh load state, so it stays visible while a
            // pull-to-refresh or section reload is in flight.
            diningAdapter.loadStateFlow.collectLatest {
                binding.swipeRefresh.isRefreshing = it.refresh is LoadState.Loading
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest drops an older paging stream when a new one is emitted, so only the
            // latest data is submitted.
            viewModel.pagedItems.collectLatest {
                diningAdapter.submitData(it)
            }
        }
        viewModel.selectedItem.observe(viewLifecycleOwner) {
            diningAdapter.refresh()
        }
        viewModel.disclaimer.observe(viewLifecycleOwner) {
            binding.invalidateAll()
        }
        // The disclaimer's link text and its tap (the in-app web view) come from the event
        // handler's disclaimer case.
        viewModel.disclaimer.observe(viewLifecycleOwner) { app.dining.ui.DiningEventHandler(this, 2).invoke(it) }
        // The content and the empty text follow the load state; the first loaded day becomes the
        // selected menu.
        viewLifecycleOwner.lifecycleScope.launch {
            DiningLoadStateCollector(this@DiningFragment).invoke(this)
        }
    }

    companion object {
        @JvmStatic
        fun getBinding(fragment: DiningFragment): DiningFragmentBinding = fragment.binding
    }

    override fun bindViewModel() {
        binding.apply {
            viewModel = this@DiningFragment.viewModel
        }
    }
}
