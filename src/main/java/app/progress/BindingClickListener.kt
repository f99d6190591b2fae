package app.progress

import android.view.View
import app.listeners.BindingListener

/**
 * Click listener a binding gives one of its views; the click goes back to the binding with the
 * view's sourceId.
 */
class BindingClickListener(
    val kind: Int,
    val sourceId: Int,
    val listener: BindingListener
) : View.OnClickListener {
    override fun onClick(view: View) {
        listener.onCallbackClick(sourceId)
    }
}
