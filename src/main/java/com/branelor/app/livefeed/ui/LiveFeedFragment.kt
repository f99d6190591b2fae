/*
 * Shows a paged feed of posts that the user can narrow to one group of the current live feed
 * section. setupUi ties everything to LiveFeedViewModel. Section updates push that section's
 * groups into the view model. Choosing a group, from the toolbar's filter dialog or by clearing
 * it, changes selectedItemLive. The observer on selectedItemLive then reloads the feed through
 * filterBySelectedFeedItem. The adapter must exist before the paged-list and network-state
 * observers can feed it.
 */
package com.branelor.app.livefeed.ui

import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration

import com.branelor.palmsc.R

import dagger.hilt.android.AndroidEntryPoint

import app.databinding.LiveFeedBinding

import livefeed.FeedLoadMoreListAdapter

import android.view.MenuItem
import app.attachments.AttachmentDialogs
import app.core.common.NavigationViewModel
import domain.ChatStatus
import items.SchoolItem
import model.ListItemRc

@AndroidEntryPoint
class LiveFeedFragment : Hilt_LiveFeedFragment<LiveFeedBinding>() {

    @get:JvmName("liveFeedLayoutId")
    val layoutId: Int
        get() = R.layout.live_feed_fragment

    override fun getLayoutId(): Int = layoutId

    private val viewModel: LiveFeedViewModel by viewModels()

    @get:JvmName("liveFeedBaseViewModel")
    val baseViewModel
        get() = viewModel

    override fun getBaseViewModel(): NavigationViewModel = baseViewModel

    lateinit var adapter: FeedLoadMoreListAdapter

    /**
     * Last section this fragment has handled, kept so that a section delivered again is told apart
     * from a real change.
     */
    private var handledSection: Any? = null

    companion object {
        const val INITIAL_INDEX = 0
    }

    override fun setupUi() {

        // Seeding with the current value means the first delivery after the view is recreated
        // matches, so a group the user already chose is not cleared.
        if (handledSection == null) handledSection = viewModel.currentSection.value
        viewModel.currentSection.observe(viewLifecycleOwner) {
            // The newly selected live feed section brings its groups; the chosen group is cleared
            // only when the section actually changes.
            if (it.status == ChatStatus.LIVE_FEED) {
                viewModel.updateItems(it.items)
                if (it != handledSection) viewModel.selectLiveFeedItem(null)
            }
            handledSection = it
        }

        // The adapter is assigned before the observers below run, because they call into it and a
        // lateinit property throws if read unset.
        adapter = FeedLoadMoreListAdapter(viewModel)
        val stickyHeader = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        // If the divider drawable does not resolve, the decoration keeps its default drawable.
        val mDivider = ContextCompat.getDrawable(requireContext(), R.drawable.divider)
        if (mDivider != null) {
            stickyHeader.setDrawable(mDivider)
        }
        binding.liveFeedList.addItemDecoration(stickyHeader)
        binding.liveFeedList.adapter = adapter
        // Routes toolbar menu clicks through onOptionsItemSelected, so the filter item is handled
        // in one place.
        binding.toolbar.setOnMenuItemClickListener { menuItem ->
            onOptionsItemSelected(menuItem)
        }

        viewModel.feedPagedList.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }

        viewModel.feedNetworkState.observe(viewLifecycleOwner) {
            adapter.setNetworkState(it)
        }

        viewModel.selectedItemLive.observe(viewLifecycleOwner) {
            // The feed reloads with the chosen group's posts (all posts when none is chosen).
            viewModel.filterBySelectedFeedItem(it?.id)
        }
    }

    /** The filter item offers the section's groups; a pick narrows the feed, clearing shows all posts. */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.live_feed_filter -> {
            // The dialog gets each group as a SchoolItem, plus the chosen group's id (-1 when
            // none). Picking selects that id, and the other callback selects nothing, which the
            // selectedItemLive observer turns into a reload.
            AttachmentDialogs.INSTANCE.showSelectionDialog(
                childFragmentManager,
                getString(R.string.filter),
                viewModel.filterItems.value.orEmpty().map { (it as ListItemRc).let { filter -> SchoolItem(filter.name, filter.id) } }.toTypedArray(),
                viewModel.selectedItemLive.value?.id ?: -1L,
                { picked: Any? -> viewModel.select((picked as SchoolItem).id) },
                { viewModel.select(null) },
            )
            // Returning true marks the click as handled, so the superclass never sees it.
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun setupBinding() {
        // Gives the layout's binding expressions access to the view model.
        binding.viewModel = viewModel
    }
}
