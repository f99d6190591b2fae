/*
 * Handles values from two observed sources, chosen by kind. Kind 0 treats the value as a School
 * and sets mutableSchool to Unit. Any other kind treats the value as a feed Resource and rebuilds
 * the home screen from it. For a non-error response, the header image, the combined list, the
 * events carousel with its tab indicator and the featured item are refreshed in that order, all
 * from the same FeedResponse. The view model's lists are written before the adapters are built,
 * and a SnapTabScrollListener keeps the carousel's tabs in step.
 */
package app.home.feed

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.p0_2
import app.databinding.HomeScreenBinding
import app.prefs.Resource
import app.prefs.ResourceError
import domain.ChatStatus
import domain.School
import com.branelor.app.home.ui.HomeFragment
import com.branelor.palmsc.R
import feed.FeedResponse

class HomeFragmentObserver(
    private val fragment: HomeFragment,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(it: Any?) {
        when (kind) {
            0 -> {
                it as School?
                fragment.homeViewModel.mutableSchool.value = Unit
            }
            else -> {
                val resource = it as Resource<*>
                (fragment.binding as HomeScreenBinding).swipeRefresh.isRefreshing = false
                if (resource !is ResourceError) {
                    val response = resource.data as FeedResponse
                    if (response.header.imageUrl.isNotEmpty()) {
                        (dl.a_2.l0(fragment).q(response.header.imageUrl)
                            .E(wf.n_2.b, wf.j_2()) as a8.b_2).c()
                            .L((fragment.binding as HomeScreenBinding).headerImage)
                    }
                    val model = fragment.homeViewModel
                    model.valsaLinList.value = response.combinedList
                    if (!response.combinedList.isNullOrEmpty()) {
                        fragment.valsaLinAdapter =
                            ValsaLinAdapter(fragment.homeViewModel, response.combinedList)
                        (fragment.binding as HomeScreenBinding).rvValsaLin.adapter = fragment.valsaLinAdapter
                    }
                    val eventsModel = fragment.homeViewModel
                    // This is null when no current school is set, and true only if the school has
                    // a section with status EVENTS.
                    eventsModel.showEvents.value =
                        eventsModel.currentSchool.value?.events?.any { section -> section.status == ChatStatus.EVENTS }
                    eventsModel.eventsList.value = response.eventsList
                    if (!response.eventsList.isNullOrEmpty()) {
                        val eventsAdapter = ValsaLinEventsAdapter(fragment.homeViewModel, response.eventsList)
                        (fragment.binding as HomeScreenBinding).rvValsaLinEvents.adapter = eventsAdapter
                        val size = response.eventsList.size
                        (fragment.binding as HomeScreenBinding).tabLayout.removeAllTabs()
                        // The first child of the TabLayout holds one view per tab, so index i in
                        // the loop is the tab just added.
                        val tabStrip = (fragment.binding as HomeScreenBinding).tabLayout.getChildAt(0) as LinearLayout
                        for (i in 0 until size) {
                            val tabLayout = (fragment.binding as HomeScreenBinding).tabLayout
                            tabLayout.addTab(
                                (fragment.binding as HomeScreenBinding).tabLayout.newTab()
                                    .setIcon(R.drawable.home_events_tab_selector)
                            )
                            // The tabs only follow the carousel position and cannot be tapped
                            tabStrip.getChildAt(i).isEnabled = false
                        }
                        val snapHelper = p0_2(0)
                        val recyclerView = (fragment.binding as HomeScreenBinding).rvValsaLinEvents
                        // SnapHelper.attachToRecyclerView throws if a fling listener is already
                        // set, and a snap helper from an earlier response leaves one in place.
                        recyclerView.onFlingListener = null
                        snapHelper.attachToRecyclerView(recyclerView)
                        recyclerView.addOnScrollListener(SnapTabScrollListener(snapHelper, fragment))
                    }
                    // Only the first featured item is shown, and with none the container is
                    // hidden.
                    if (!response.featuredItems.isNullOrEmpty()) {
                        fragment.homeViewModel.featuredItem.postValue(response.featuredItems.first())
                    } else {
                        (fragment.binding as HomeScreenBinding).featuredContainer.visibility = View.GONE
                    }
                }
            }
        }
    }
}
