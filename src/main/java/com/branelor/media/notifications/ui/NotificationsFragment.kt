/*
 * Shows notifications as a paged list with pull-to-refresh. initView creates the adapter, attaches
 * it to the list, then starts two coroutines tied to the view's lifecycle. One passes each paging
 * snapshot from the view model into the adapter, and the other mirrors the adapter's load state
 * onto the refresh spinner. A swipe asks the adapter to reload from a fresh paging source.
 */
package com.branelor.media.notifications.ui

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import app.core.common.NavigationViewModel
import com.branelor.palmsc.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import app.databinding.layouts2.NotificationsAdapter
import app.databinding2.NotificationsBindingBase

@AndroidEntryPoint
class NotificationsFragment : Hilt_NotificationsFragment<NotificationsBindingBase>() {

    private val viewModel: NotificationsViewModel by viewModels()
    lateinit var adapter: NotificationsAdapter

    override fun getLayoutId(): Int {
        return R.layout.notifications_fragment
    }

    override fun initView() {
        adapter = NotificationsAdapter()
        binding.notificationList.adapter = adapter

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view lifecycle ends, and resumes with the cached pages
            // when a new view is created.
            viewModel.notifications.collect {
                adapter.submitData(it)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // The spinner is on only while the mediator refresh state is Loading; a null mediator
            // state counts as not loading.
            adapter.loadStateFlow.collect { loadStates ->
                binding.refreshLayout.isRefreshing = loadStates.mediator?.refresh is LoadState.Loading
            }
        }

        val refreshLayout = binding.refreshLayout
        refreshLayout.setOnRefreshListener {
            // The spinner is cleared right away here, and the load-state collector above switches
            // it on again if a mediator refresh starts.
            refreshLayout.isRefreshing = false
            adapter.refresh()
        }
    }

    override fun bindViewModel() {
        binding.viewModel = viewModel
    }

    override fun getViewModel(): NavigationViewModel = viewModel
}
