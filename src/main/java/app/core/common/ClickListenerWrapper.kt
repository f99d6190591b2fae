package app.core.common

import android.view.View

/** A click listener made from a function of the clicked view. */
class ClickListenerWrapper(private val onClick: (View) -> Unit) : View.OnClickListener {
    override fun onClick(view: View) {
        onClick.invoke(view)
    }
}
