package com.branelor.rooms.streams.ui

import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseViewModel
import app.core.common.collectWhenStarted
import com.branelor.palmsc.R
import com.google.android.material.tabs.TabLayout
import app.streams.binding.StreamsFragmentBinding
import app.prefs.EventObserver
import java.util.Locale
import app.streams.StreamsAdapter

class StreamsFragment : Hilt_StreamsFragment<StreamsFragmentBinding>() {

    val streamsViewModel: StreamsViewModel by viewModels()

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

    override val viewModel: BaseViewModel get() = streamsViewModel

    override fun setupViews() {
        binding.streamsLayout.announceForAccessibility(getString(R.string.title_stream_fragment))
        adapter = StreamsAdapter(streamsViewModel)
        binding.streamsList.adapter = adapter
        binding.streamsList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState != RecyclerView.SCROLL_STATE_IDLE) return
                val list = adapter.currentList ?: return
                val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                streamsViewModel.onStreamsLoaded(list, layoutManager.findLastCompletelyVisibleItemPosition())
            }
        })
        streamsViewModel.streams.observe(viewLifecycleOwner) { streams ->
            adapter.submitList(streams)
        }
        streamsViewModel.isRefreshing.collectWhenStarted(viewLifecycleOwner) { isRefreshing ->
            binding.swipeRefresh.isRefreshing = isRefreshing
        }

        binding.streamsTabs.getTabAt(streamsViewModel.selectedTabIndex)?.select()
        binding.streamsTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                streamsViewModel.selectedTabIndex = tab.position
                streamsViewModel.refresh()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) = Unit
            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        })

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            streamsViewModel.events.collect {
                binding.streamsList.scrollToPosition(INITIAL_POSITION)
            }
        }

        streamsViewModel.title.collectWhenStarted(viewLifecycleOwner) { title ->
            activity?.title = title
        }

        streamsViewModel.classChanged.observe(viewLifecycleOwner, EventObserver<String> {
            streamsViewModel.refresh()
        })

        streamsViewModel.unreadBadges.observe(viewLifecycleOwner) {
            adapter.notifyDataSetChanged()
        }

        binding.executePendingBindings()

        // Shown only for non-English locales
        binding.translationIcon.visibility =
            View.VISIBLE.takeIf { Locale.getDefault().language != "en" } ?: View.GONE
    }

    override fun bindViewModel() {
        binding.viewModel = streamsViewModel
    }

    companion object {
        const val INITIAL_POSITION = 0
    }
}
