/*
 * Shows a paged list of events and keeps it in step with EventsViewModel. The adapter gets pages
 * from eventsPager, and each finished refresh copies the loaded items back into eventsList so that
 * selectEvent can find an event by id. A selected event opens the details screen, and the
 * selection is cleared first. A date filter change, a tap on the error layout or a swipe all call
 * adapter.refresh(). The swipe spinner is set from three places: the refresh load state,
 * loadingLiveData and the swipe listener, and the last one to write wins.
 */
package com.branelor.media.events.ui

import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.onNavDestinationSelected
import androidx.paging.LoadState
import baseui.BaseViewModel
import com.branelor.palmsc.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.ImageEditorBinding
import eventlist.EventsAdapter
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import widgets.SpacingDecoration

@AndroidEntryPoint
class EventsFragment : Hilt_EventsFragment<ImageEditorBinding>() {

    val eventsViewModel: EventsViewModel by viewModels()

    private lateinit var adapter: EventsAdapter

    override fun getLayoutId() = R.layout.events_fragment

    override fun bindViewModel() {
        binding.viewModel = eventsViewModel
    }

    override fun bindObservers() {
        activity?.title = getString(R.string.title_events_fragment)
        eventsViewModel.currentSection.observe(viewLifecycleOwner) {
        }
        binding.toolbar.setOnMenuItemClickListener { menuItem ->
            menuItem.onNavDestinationSelected(findNavController())
        }

        // The adapter must exist before the load-state and pager collectors below start, because
        // both use it.
        adapter = EventsAdapter(eventsViewModel, binding.rvEventsList)

        binding.rvEventsList.addItemDecoration(SpacingDecoration(24))
        binding.rvEventsList.setAdapter(adapter)

        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest drops the handling of an older load state once a newer one arrives, so
            // only the newest state sets the UI.
            adapter.loadStateFlow.collectLatest { loadStates ->
                if (loadStates.refresh is LoadState.NotLoading) {
                    // Only loaded items are kept, with no placeholders, so eventsList holds
                    // exactly what is on screen after each completed refresh.
                    eventsViewModel.eventsList.value = adapter.snapshot().items
                }
                binding.swipeRefreshLayout.isRefreshing = loadStates.refresh is LoadState.Loading
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // submitData suspends while a generation is active, so collectLatest cancels it and
            // hands the adapter each new PagingData.
            eventsViewModel.eventsPager.collectLatest {
                adapter.submitData(it)
            }
        }

        // LiveData sends its last value again when a new view observer is added, so the selection
        // is cleared before navigating; otherwise coming back here would open the details screen
        // again.
        eventsViewModel.selectedEvent.observe(viewLifecycleOwner) {
            it?.let { event ->
                val actions = EventsFragmentDirections.actionEventsToEventDetails(
                    event,
                    0L,
                    false
                )
                eventsViewModel.selectEvent(null)
                findNavController().navigate(actions)
            }
        }
        eventsViewModel.dateFilterLiveData.observe(viewLifecycleOwner) {
            adapter.refresh()
        }
        eventsViewModel.errorLiveData.observe(viewLifecycleOwner) {
            binding.errorLayout.isVisible = it == true
        }
        eventsViewModel.emptyLiveData.observe(viewLifecycleOwner) {
            binding.rvEventsList.isVisible = it != true
        }
        eventsViewModel.loadingLiveData.observe(viewLifecycleOwner) {
            binding.swipeRefreshLayout.isRefreshing = it.second
        }
        binding.errorLayout.refresh { adapter.refresh() }

        val swipeRefreshLayout = binding.swipeRefreshLayout
        swipeRefreshLayout.setOnRefreshListener {
            // The spinner is hidden at once, and the refresh load state turns it back on while the
            // reload runs.
            swipeRefreshLayout.isRefreshing = false
            adapter.refresh()
        }
    }

    override fun getViewModel(): BaseViewModel = eventsViewModel
}
