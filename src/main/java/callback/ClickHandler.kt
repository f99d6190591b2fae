package callback

import app.listeners.BindingListener

/**
 * A binding that takes clicks of its views back (BindingClickListener kind 19): the id names the view.
 */
interface ClickHandler : BindingListener {
    fun handleClick(v: Int)

    override fun onCallbackClick(sourceId: Int) = handleClick(sourceId)
}
