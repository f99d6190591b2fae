package app.ui

import android.widget.CompoundButton

/** Check-state binding adapter of the option rows. */
object BindingUtils {
    /** Checks the box unless it already is in that state (no extra change callback). */
    @JvmStatic
    fun setChecked(view: CompoundButton, checked: Boolean) {
        if (view.isChecked != checked) view.isChecked = checked
    }
}
