/*
 * Holds the news list's filter reactions as fragment extensions, dispatched by
 * NewsFragmentCallback. A news-status event stores the filter items and clears the selection. A
 * chosen filter updates the paging source and the toolbar icon. A bare id is passed to the view
 * model as the selected filter.
 */
package app.layouts

import android.view.View
import androidx.lifecycle.Observer
import com.branelor.media.news.ui.NewsFragment
import com.branelor.palmsc.R
import ib.NewsPagingSource
import domain.AthleticsFilterEvent
import domain.ChatStatus
import domain.SectionFilter
import app.core.common.resolveThemeColor

private fun NewsFragment.NewsFragmentCallback(classId: Long) {
    getNewsViewModel().setSelectedFilter(classId)
}

private fun NewsFragment.NewsFragmentCallback1(classItem: SectionFilter?) {
    getNewsViewModel().classItemBinding.selectedId = classItem?.id
    (getNewsViewModel().classItemBinding.job as NewsPagingSource?)?.invalidate()
    requireBinding().toolbar.getChildAt(0).findViewById<View>(R.id.news_menu_filter)?.let {
        it.setBackgroundResource(R.drawable.circle_menu_item_primary)
        // A chosen filter gets a fully opaque highlight (255), while no filter leaves it faint
        // (25).
        it.background.alpha = if (classItem != null) 255 else 25
    }
    requireBinding().toolbar.menu.findItem(R.id.news_menu_filter).icon?.let { icon ->
        icon.setTint(
            requireContext().resolveThemeColor(
                if (classItem != null) R.attr.colorOnPrimary else R.attr.colorPrimary
            )
        )
    }
    // The listener is set again on every filter change, replacing the previous one; a swipe
    // refreshes the adapter under the current filter.
    requireBinding().swipeRefresh.setOnRefreshListener {
        requireBinding().swipeRefresh.isRefreshing = true
        newsAdapter.refresh()
    }
}

private fun NewsFragment.NewsFragmentCallback2(event: AthleticsFilterEvent) {
    // Events with any other status are ignored.
    if (event.status == ChatStatus.NEWS) {
        getNewsViewModel().filterItems.value = event.items
        getNewsViewModel().setSelectedFilter(null)
    }
}

/**
 * The news list's observer; kind picks the branch: 0 the selected section (its filters are
 * offered), 1 the chosen filter (the list reloads with it), any other the id of a filter to choose.
 */
class NewsFragmentCallback(val fragment: NewsFragment, val kind: Int) : Observer<Any?> {

    /**
     * The casts are unchecked against kind, so a value of the wrong type for the branch throws
     * ClassCastException.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> fragment.NewsFragmentCallback2(value as AthleticsFilterEvent)
            1 -> fragment.NewsFragmentCallback1(value as SectionFilter?)
            else -> fragment.NewsFragmentCallback(value as Long)
        }
    }
}
