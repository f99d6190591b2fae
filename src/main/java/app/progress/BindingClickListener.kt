package app.progress

import android.view.View
import app.listeners.BindingListener
import app.settings.callback.OptionClickListener

/**
 * Click listener of the generated binding classes: a click on the bound view calls back [target]
 * with [sourceId]; [kind] names the callback interface the binding implements.
 */
class BindingClickListener(
    private val sourceId: Int,
    private val kind: Int,
    private val target: Any,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> (target as ProgressListener).onProgress(sourceId)
            1 -> (target as callback.BindableComponent).onClick(sourceId)
            // a day of the calendar strip
            3 -> (target as app.listener.OnIndexChangedListener).onIndexChanged(sourceId)
            4 -> (target as OptionClickListener).onOptionClick(sourceId)
            9 -> (target as listener.ClickListener).onClick(sourceId)
            12 -> (target as listener.Listener).onClick(sourceId)
            13 -> (target as app.callback.OnClickListener).onClick(sourceId)
            14 -> (target as app.callback.OnClickListener).onClick(sourceId)
            16 -> (target as events.SubmitEventsListener).onSubmitEvent(sourceId)
            18 -> (target as bindings.BindingProvider).onClickCallback(sourceId)
            else -> (target as? BindingListener)?.onCallbackClick(sourceId)
                ?: throw IllegalStateException("No click callback for kind $kind")
        }
    }
}
