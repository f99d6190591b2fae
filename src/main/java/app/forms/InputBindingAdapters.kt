package app.forms

import android.widget.TextView

/** The form question rows' label adapters, as these bindings name them (see app.progress.InputBindingAdapters). */
object InputBindingAdapters {
    @JvmStatic
    fun setOptionalText(view: TextView, hasText: Boolean, text: String?) =
        app.progress.InputBindingAdapters.setOptionalText(view, hasText, text)

    @JvmStatic
    fun setRequiredLabel(view: TextView, required: Boolean, label: String?) =
        app.progress.InputBindingAdapters.setRequiredLabel(view, required, label)
}
