package inputs

import android.widget.EditText

/** A password field's visibility toggle: the field it shows or hides and its icon state. */
interface PasswordInputView {
    val textView: EditText?

    fun refreshState()
}
