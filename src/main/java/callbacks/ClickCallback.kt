package callbacks

import app.listeners.BindingListener

/**
 * A binding that takes clicks of its views back (BindingClickListener kind 19): sourceId names the view.
 */
interface ClickCallback : BindingListener {
    fun onClick(sourceId: Int)

    override fun onCallbackClick(sourceId: Int) = onClick(sourceId)
}
