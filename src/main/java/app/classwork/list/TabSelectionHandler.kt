/*
 * Dispatches tab events by kind. Kind 0 switches the classwork filter, 1 restyles a
 * FontTabLayout's tab text, 2 picks a media page, 4 switches the streams list type, and 3 and any
 * unlisted kind move a view pager. Only kind 1 reacts to unselection, and reselection does
 * nothing.
 */
package app.classwork.list

import androidx.viewpager.widget.ViewPager
import app.prefs.unboxInt
import behavior.BehaviorFragmentBinding
import com.branelor.classwork.ui.ClassworkListFragment
import com.branelor.core.ui.customviews.FontTabLayout
import com.branelor.media.pages.ui.PagesFragment
import com.branelor.pbis.behavior.BehaviorFragment
import com.branelor.rooms.streams.ui.StreamsFragment
import com.google.android.material.tabs.TabLayout

internal class TabSelectionHandler(private val kind: Int, private val target: Any) : TabLayout.OnTabSelectedListener {
    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        when (kind) {
            1 -> (target as FontTabLayout).getTabTextView(tab!!.position)?.let { view ->
                view.setTextAppearance(target.unselectedTextAppearance)
                // setTextAppearance can replace the text color, so the layout's color list is
                // applied again after it.
                view.setTextColor((target as TabLayout).tabTextColors)
            }
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        when (kind) {
            0 -> (target as ClassworkListFragment).viewModel.let { viewModel ->
                val position = tab?.position.unboxInt()
                viewModel.selectedTabIndex = position
                val filter = viewModel.filters[position]
                // The paging source refreshes only when the filter actually changes, so a tab
                // whose filter matches the current one keeps the loaded list.
                if (filter != viewModel.pagingSourceFactory.filter) {
                viewModel.pagingSourceFactory.filter = filter
                viewModel.pagingSourceFactory.refresh()
            }
          }
            1 -> (target as FontTabLayout).getTabTextView(tab!!.position)?.let { view ->
                view.setTextAppearance(target.selectedTextAppearance)
                view.setTextColor((target as TabLayout).tabTextColors)
            }
            2 -> (target as PagesFragment).pagesViewModel.let { model ->
                val tabPos = tab!!.position
                val pages = model.mutableState.value
                // If the page list is missing or the tab position is beyond its size, the selected
                // page stays unchanged.
                if (pages != null && tabPos < pages.size) {
                    model.selectedPage.value = pages[tabPos]
                }
            }
            3 -> ((target as BehaviorFragment).requireBinding() as BehaviorFragmentBinding).viewPager.setCurrentItem(tab!!.position)
            4 -> (target as StreamsFragment).viewModel.let { viewModel ->

                val position = tab?.position.unboxInt()
                viewModel.selectedTabIndex = position
                // The selected filter is published on every selection, but the data source reloads
                // only when its list type differs.
                val listType = viewModel.filterTypes[position].also { viewModel.selectedFilter.value = it }

                if (viewModel.dataSourceFactory.listType != listType) {
                    viewModel.dataSourceFactory.let { it ->
                        it.listType = listType
                        it.refresh()
                    }
                }

                // Selected items are cleared on every tab change, even when the list type stayed
                // the same.
                viewModel.selectedItems.clear()
            }
            else -> (target as ViewPager).setCurrentItem(tab!!.position)
        }
    }
}
