/*
 * A single observer callback for LiveFeedFragment. Its opcode picks what the emission is: 0 is a
 * filter event, 1 a new list, 2 a state change, 3 a filter selection, and any other value a
 * selected item id. It reads and drives the fragment's viewModel, binding and adapter, so those
 * must exist before it is invoked.
 */
package app.livefeed.ui

import android.view.View
import app.core.common.resolveThemeColor
import domain.AthleticsFilterEvent
import domain.ChatStatus
import com.branelor.app.events.ListItemRcA
import com.branelor.app.prefs.LoadingState
import app.prefs.Resource
import app.repository2.SchoolSyncManager
import com.branelor.app.ui.base.FeedItemList
import com.branelor.palmsc.R

class LiveFeedFragmentHandler(private val fragment: LiveFeedFragment, private val opcode: Int) : Function1<Any?, Unit> { override fun invoke(it: Any?): Unit = with(fragment) { when (opcode) { 0 -> { val event = it as AthleticsFilterEvent

    // Only LIVE_FEED events replace the items. The selected item is then reset to none.
    if (event.status == ChatStatus.LIVE_FEED) {
        viewModel.updateItems(event.items)
        viewModel.selectLiveFeedItem(null)
    }
}
 1 -> { val result = it as Resource<FeedItemList>
    with(binding) {
        adapter.submitList(result)
        // After each new list is submitted, the view jumps to the top.
        liveFeedList.scrollToPosition(0)
    }
}
 // LoadingState values are ignored. Any other value recomputes visibility, so an empty or null
 // list hides the list and shows noDataTextRc.
 2 -> if (it !is LoadingState) with(binding) {
    val recyclerView = liveFeedList

    val hasItems = adapter.currentList?.isNotEmpty() == true
    recyclerView.visibility = if (hasItems) View.VISIBLE else View.GONE
    if (hasItems) {
        val lastId = (viewModel.currentSectionUseCase as SchoolSyncManager).lastSchoolId
        // indexOfFirst gives -1 when no item's feedId matches lastSchoolId. That case falls
        // through to scrolling to the top.
        val lastSchoolIndex = adapter.currentList?.indexOfFirst { lastId == it.feedId }
        if (lastSchoolIndex != null && lastSchoolIndex >= 0) {
            recyclerView.smoothScrollToPosition(lastSchoolIndex)
        } else {
            recyclerView.scrollToPosition(0)
        }
    }
    noDataTextRc.visibility = if (hasItems) View.GONE else View.VISIBLE
}
 3 -> { val filter = it as ListItemRcA?

    viewModel.filterBySelectedFeedItem(filter?.id)

    // The filter's view is found inside the toolbar's first child. Its background is fully opaque
    // (255) when a filter is set and faint (25) when it is cleared.
    binding.toolbar.getChildAt(0).findViewById<View>(R.id.live_feed_filter)?.apply {
        setBackgroundResource(R.drawable.circle_menu_item_primary)
        background.alpha = if (filter != null) 255 else 25
    }

    binding.toolbar.menu.findItem(R.id.live_feed_filter).icon?.apply {
        // The icon tint swaps to colorOnPrimary while a filter is active, so it stays visible on
        // the opaque background.
        setTint(resolveThemeColor(requireContext(), if (filter != null) R.attr.colorOnPrimary else R.attr.colorPrimary))
    }
}
 else -> { viewModel.selectLiveFeedItem((it as Long)) }
}

}
}
