package app.views

import android.view.View
import android.widget.CompoundButton

/** Check-state and selection binding adapters of the option and answer-choice rows. */
open class BindingUtils {
    companion object {
        /** Checks the box unless it already is in that state (no extra change callback). */
        @JvmStatic
        fun setChecked(view: CompoundButton, checked: Boolean) {
            if (view.isChecked != checked) view.isChecked = checked
        }

        /** Marks the row selected, so its state-list styling shows the chosen answer. */
        @JvmStatic
        fun bindSelected(view: View, selected: Boolean) {
            view.isSelected = selected
        }
    }
}
