package com.branelor.core.ui.customviews

import android.content.Context
import android.util.AttributeSet
import com.branelor.palmsc.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * A text field that must be filled: its layout's hint carries a " *", setError(true) marks it as
 * required on its layout, and setError(false) clears the mark.
 */
class RequiredFieldTextInputEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.editTextStyle,
) : TextInputEditText(context, attrs, defStyleAttr) {

    private val inputLayout: TextInputLayout?
        get() = generateSequence(parent) { it.parent }.filterIsInstance<TextInputLayout>().firstOrNull()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The layout takes over the hint while it is set up, so the marker is added after that.
        post { refreshRequiredHint(this) }
    }

    fun setError(show: Boolean) {
        val layout = inputLayout
        val message = if (show) context.getString(R.string.field_required_label) else null
        if (layout != null) {
            layout.error = message
        } else {
            error = message
        }
    }

    companion object {
        @JvmStatic
        fun refreshRequiredHint(view: RequiredFieldTextInputEditText) {
            val layout = view.inputLayout ?: return
            val hint = layout.hint?.toString() ?: return
            if (!hint.endsWith(" *")) layout.hint = "$hint *"
        }
    }
}
