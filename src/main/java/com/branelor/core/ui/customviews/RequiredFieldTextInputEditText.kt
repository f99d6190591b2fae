package com.branelor.core.ui.customviews

import android.content.Context
import android.util.AttributeSet
import com.branelor.palmsc.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * A text field that must be filled: setError(true) marks it as required on its layout, and
 * setError(false) clears the mark.
 */
class RequiredFieldTextInputEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.editTextStyle,
) : TextInputEditText(context, attrs, defStyleAttr) {

    fun setError(show: Boolean) {
        val layout = generateSequence(parent) { it.parent }.filterIsInstance<TextInputLayout>().firstOrNull()
        val message = if (show) context.getString(R.string.field_required_label) else null
        if (layout != null) {
            layout.error = message
        } else {
            error = message
        }
    }
}
