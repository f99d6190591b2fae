/*
 * Shows a class's stream as a paged list with tabs that filter it, and forwards the reader's
 * actions to StreamsViewModel while observing its state. setupViews builds the adapter and
 * attaches the scroll and tab listeners that call into the view model. It also subscribes to the
 * view model's LiveData and flows, each tied to the view lifecycle so collection stops with the
 * view. The two result launchers are created as fields because registerForActivityResult must run
 * before the fragment is created. Returning from a launched activity refreshes the list, and a
 * granted permission re-syncs the badges.
 */
package com.branelor.rooms.streams.ui

import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.common.NavigationViewModel
import app.core.common.collectWhenStarted
import app.prefs.Resource
import app.streams.StreamsAdapter
import app.streams.StreamsFragmentLambda
import app.streams.StreamsTitleUpdater
import app.streams.TabVisibilityUpdater
import kotlinx.coroutines.flow.collectLatest
import app.streams.binding.BaseStreamsBinding
import app.streams.collectStreamsView
import app.streams.handleStreamsUiState
import app.streams.model.StreamPostUi
import com.branelor.core.ui.customviews.PermissionEmbedded
import com.branelor.palmsc.R
import com.google.android.material.tabs.TabLayout
import app.prefs.EventObserver
import java.util.Locale

class StreamsFragment : Hilt_StreamsFragment<BaseStreamsBinding>() {

    val streamsViewModel: StreamsViewModel by viewModels()

    val viewModel: StreamsViewModel get() = streamsViewModel

    lateinit var adapter: StreamsAdapter

    val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            streamsViewModel.refresh()
        }

    val requestPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) streamsViewModel.syncBadges()
        }

    override fun getLayoutId(): Int = R.layout.streams_fragment

    override fun getBaseViewModel(): NavigationViewModel = streamsViewModel

    override fun setupViews() {
        binding.root.announceForAccessibility(getString(R.string.title_stream_fragment))
        adapter = StreamsAdapter(streamsViewModel)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Reports seen posts only once scrolling has stopped.
                // findLastCompletelyVisibleItemPosition gives -1 when no row is fully visible, and
                // onStreamsLoaded reads that as nothing scrolled yet on the all-posts tab.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) return
                // currentList stays null until the first submitList, so an early scroll reports
                // nothing.
                val list = adapter.currentList ?: return
                val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                streamsViewModel.onStreamsLoaded(list, layoutManager.findLastCompletelyVisibleItemPosition())
            }
        })
        // Each new PagedList replaces the adapter's list, and the view model clears its refreshing
        // flag while mapping that list.
        streamsViewModel.streams.observe(viewLifecycleOwner) { streams ->
            adapter.submitList(streams)
        }
        streamsViewModel.isRefreshing.collectWhenStarted(viewLifecycleOwner) { isRefreshing ->
            binding.refreshLayout.isRefreshing = isRefreshing
        }

        // The saved tab is selected before the listener is added, so restoring it after a view
        // rebuild causes no extra refresh.
        binding.tabLayout.getTabAt(streamsViewModel.selectedTabIndex)?.select()
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The index must be stored first, because refresh reads selectedTabIndex to pick
                // the filter and the data source's list type.
                streamsViewModel.selectedTabIndex = tab.position
                streamsViewModel.refresh()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) = Unit
            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        })

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Every emission scrolls the list back to the first row.
            streamsViewModel.events.collect {
                binding.recyclerView.scrollToPosition(INITIAL_POSITION)
            }
        }

        streamsViewModel.title.collectWhenStarted(viewLifecycleOwner) { title ->
            activity?.title = title
        }
        @Suppress("UNCHECKED_CAST")
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            streamsViewModel.title.collectLatest(StreamsTitleUpdater(this@StreamsFragment, null) as suspend (String) -> Unit)
        }

        // A newly selected class reloads the stream for the current tab.
        streamsViewModel.classChanged.observe(viewLifecycleOwner, EventObserver<String> {
            streamsViewModel.refresh()
        })

        streamsViewModel.unreadBadges.observe(viewLifecycleOwner) {
            // A changed badge count redraws every row, since the whole data set is marked changed.
            adapter.notifyDataSetChanged()
        }

        // listState is null when the selected class has no stream badge, and only a present badge
        // is passed on.
        streamsViewModel.listState.observe(viewLifecycleOwner) { badge ->
            if (badge != null) StreamsFragmentLambda(this, 2).invoke(badge)
        }

        @Suppress("UNCHECKED_CAST")
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            streamsViewModel.loadingState.collectLatest(TabVisibilityUpdater(this@StreamsFragment, null) as suspend (Boolean) -> Unit)
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            collectStreamsView()
        }

        // Applies pending data-binding changes now, not on the next frame.
        binding.executePendingBindings()

        // Shown only for non-English locales
        binding.translationIcon.visibility =
            View.VISIBLE.takeIf { Locale.getDefault().language != "en" } ?: View.GONE
    }

    fun handleEvent(event: Resource<StreamPostUi>) = handleStreamsUiState(event)

    /**
     * The reader closed the notification prompt; it stays hidden from now on.
     */
    fun dismissPermission(permissionView: PermissionEmbedded) {
        permissionView.visibility = View.GONE
        // Recording the dismissal in appConfig is what keeps the prompt hidden, since the view
        // itself only hides it for this view.
        streamsViewModel.appConfig.value = true
    }

    override fun bindViewModel() {
        binding.setViewModel(streamsViewModel)
    }

    companion object {
        /**
         * Adapter position of the first row, the target of the scroll-to-top event.
         */
        const val INITIAL_POSITION = 0
    }
}
