package refresh

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.listeners.BindingListener

/**
 * Refresh listener a binding gives its swipe-refresh layout; a pull goes back to the binding with
 * the layout's sourceId.
 */
class RefreshCallback(
    val sourceId: Int,
    val listener: BindingListener
) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        listener.onCallbackClick(sourceId)
    }
}
