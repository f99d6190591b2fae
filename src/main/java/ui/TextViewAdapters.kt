package ui

import android.widget.TextView
import app.adapters.TextViewBindings

/** The text binding adapters, as these bindings name them (see app.adapters.TextViewBindings). */
object TextViewAdapters {
    @JvmStatic
    fun setText(view: TextView, text: CharSequence?) = TextViewBindings.setText(view, text)

    @JvmStatic
    fun setTextWatcher(view: TextView, watcher: Any?) = TextViewBindings.setTextWatcher(view, watcher)

    @JvmStatic
    fun setMaxLength(view: TextView, maxLength: Int) = TextViewBindings.setMaxLength(view, maxLength)
}
