package app.progress

import android.view.View
import android.widget.TextView

/** Binding adapters of the form question rows' labels. */
object InputBindingAdapters {

    /** Shows [text] when [hasText], else hides the view (a question's optional description). */
    @JvmStatic
    fun setOptionalText(view: TextView, hasText: Boolean, text: String?) {
        view.visibility = if (hasText) View.VISIBLE else View.GONE
        view.text = if (hasText) text else null
    }

    /** A question's title, marked with an asterisk when it must be answered. */
    @JvmStatic
    fun setRequiredLabel(view: TextView, required: Boolean, label: String?) {
        view.text = if (required) "${label.orEmpty()} *" else label
    }

    @JvmStatic
    fun bindLabel(view: TextView, required: Boolean, label: String?) = setRequiredLabel(view, required, label)
}
