package app.ui

import android.view.View
import android.widget.TextView

/**
 * Binding adapter: shows [text] in the view, or hides the view (GONE) when there is none.
 */
fun setTextOrGone(view: TextView?, text: CharSequence?) {
    if (view == null) return
    view.text = text
    view.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
}
