package androidx.fragment.app

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.branelor.media.athletics.ui.AthleticsFragment

/**
 * One refresh listener type; kind 5: the athletics list. The spinner is cleared at once and the
 * list's pages are loaded again.
 */
class g_2(val kind: Int, val layout: SwipeRefreshLayout, val target: Any) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        when (kind) {
            else -> {
                layout.isRefreshing = false
                (target as AthleticsFragment).adapter.refresh()
            }
        }
    }
}
