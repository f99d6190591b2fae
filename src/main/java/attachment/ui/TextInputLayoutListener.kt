package attachment.ui

import com.google.android.material.textfield.TextInputLayout

/**
 * Watches the attached edit text so the end icon follows its content.
 */
class TextInputLayoutListener(val controller: FirebaseAutoInitController) : TextInputLayout.OnEditTextAttachedListener {
    /**
     * Without an edit text nothing is watched and the icon is not refreshed.
     */
    override fun onEditTextAttached(textInputLayout: TextInputLayout) {
        val editText = textInputLayout.editText ?: return
        // Type 0 makes the watcher refresh the controller's end icon on each edit.
        editText.addTextChangedListener(
            TextWatcherAdapter(
                0,
                textInputLayout,
                controller
            )
        )
        // Sets the icon state once at attach time so it is right before the first edit.
        controller.updateEndIconVisibility()
    }
}
