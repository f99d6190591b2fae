package athletics

import com.branelor.media.athletics.ui.AthleticsFragment
import com.google.android.material.appbar.AppBarLayout

/**
 * Kind 0: the athletics list can be pulled to refresh only while its app bar is fully expanded, so
 * a pull inside the collapsing bar scrolls it instead.
 */
class AthleticsAppBarListener(private val fragment: AthleticsFragment, private val kind: Int) :
    AppBarLayout.OnOffsetChangedListener {

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        when (kind) {
            else -> fragment.binding.swipeRefreshLayout.isEnabled = verticalOffset == 0
        }
    }
}
