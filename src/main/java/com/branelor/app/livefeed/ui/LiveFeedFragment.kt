package com.branelor.app.livefeed.ui

import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration

import com.branelor.palmsc.R

import dagger.hilt.android.AndroidEntryPoint

import app.databinding.LiveFeedBinding

import livefeed.FeedLoadMoreListAdapter

@AndroidEntryPoint
class LiveFeedFragment : Hilt_LiveFeedFragment<LiveFeedBinding>() {

    override val layoutId: Int
        get() = R.layout.live_feed_fragment

    private val viewModel: LiveFeedViewModel by viewModels()

    override val baseViewModel
        get() = viewModel

    lateinit var adapter: FeedLoadMoreListAdapter

    companion object {
        const val INITIAL_INDEX = 0
    }

    override fun setupUi() {

        viewModel.currentSection.observe(viewLifecycleOwner) {
        }

        // Rebuilt on every setupUi call, so the adapter always belongs to the current view's list.
        adapter = FeedLoadMoreListAdapter(viewModel)
        val stickyHeader = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        val mDivider = ContextCompat.getDrawable(requireContext(), R.drawable.divider)
        // The custom drawable is applied only when R.drawable.divider resolves; otherwise the
        // decoration keeps its default divider.
        if (mDivider != null) {
            stickyHeader.setDrawable(mDivider)
        }
        binding.liveFeedList.addItemDecoration(stickyHeader)
        binding.liveFeedList.adapter = adapter
        // Toolbar menu clicks go through onOptionsItemSelected, so they are handled like ordinary
        // options-menu items.
        binding.toolbar.setOnMenuItemClickListener { menuItem ->
            onOptionsItemSelected(menuItem)
        }

        // Observing with viewLifecycleOwner stops delivery when the view is destroyed, so a
        // recreated view does not get duplicate observers.
        viewModel.feedPagedList.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }

        viewModel.feedNetworkState.observe(viewLifecycleOwner) {
            adapter.setNetworkState(it)
        }

        viewModel.selectedItemLive.observe(viewLifecycleOwner) {
        }
    }

    override fun setupBinding() {
        binding.viewModel = viewModel
    }
}
