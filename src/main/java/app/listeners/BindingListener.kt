package app.listeners

/**
 * A binding that takes clicks of its views back: sourceId names the view that was clicked.
 */
interface BindingListener {
    fun onCallbackClick(sourceId: Int)
}
