/*
 * Keeps the events tab indicator in step with the carousel. After each scroll it finds the view
 * the snap helper would settle on and selects the tab at that view's adapter position.
 */
package app.home.feed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import app.databinding.HomeScreenBinding
import com.branelor.app.home.ui.HomeFragment

class SnapTabScrollListener(
    private val snapHelper: SnapHelper,
    private val fragment: HomeFragment?,
) :
    RecyclerView.OnScrollListener() {
    /**
     * This is fixed to NOTIFY_ON_SCROLL, so the work happens in onScrolled on every scroll step
     * rather than once when scrolling goes idle.
     */
    private val behavior = LoadingState.NOTIFY_ON_SCROLL
    /**
     * Lets repeated scroll steps on the same item skip selecting its tab again.
     */
    private var lastPosition = -1

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (behavior == LoadingState.NOTIFY_ON_SCROLL_STATE_IDLE && newState == RecyclerView.SCROLL_STATE_IDLE) {
            snapToTab(recyclerView)
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (behavior == LoadingState.NOTIFY_ON_SCROLL) {
            snapToTab(recyclerView)
        }
    }


    fun snapToTab(recyclerView: RecyclerView) {
        val lm: RecyclerView.LayoutManager? = recyclerView.layoutManager
        var centeredView: View? = null
        if (lm != null) {
            centeredView = snapHelper.findSnapView(lm)
        }
        // The position stays -1 when there is no layout manager or no snap view.
        // TabLayout.getTabAt(-1) returns null, so no tab is selected, but lastPosition still
        // records -1.
        var position = -1
        if (lm != null && centeredView != null) {
            position = lm.getPosition(centeredView)
        }

        if (lastPosition != position) {
            fragment?.let { (it.binding as HomeScreenBinding).tabLayout.getTabAt(position)?.select() }
            lastPosition = position
        }
    }
}
