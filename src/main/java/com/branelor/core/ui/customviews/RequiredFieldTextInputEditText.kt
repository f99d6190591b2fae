package com.branelor.core.ui.customviews

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * The text field of a required input: its layout's hint carries a " *", and [setError] marks the
 * field (the message itself is shown by the screen).
 */
class RequiredFieldTextInputEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : TextInputEditText(context, attrs) {

    private val inputLayout: TextInputLayout?
        get() = generateSequence(parent) { it.parent }.firstOrNull { it is TextInputLayout } as TextInputLayout?

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The layout takes over the hint while it is set up, so the marker is added after that.
        post { refreshRequiredHint(this) }
    }

    fun setError(isError: Boolean) {
        inputLayout?.error = if (isError) " " else null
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
