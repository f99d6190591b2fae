package app.core.common

import android.widget.EditText

/**
 * The text-change transition's helper the text listeners call: puts back the EditText selection
 * the change recorded (a negative bound means none was recorded).
 */
class TextSwapHelper {
    /** The text-change transition's behavior: above 0 the listeners set the color too; at 2 they leave the text. */
    var changeBehavior = 0

    fun setSelection(editText: EditText, start: Int, end: Int) {
        if (start >= 0 && end >= 0) {
            editText.setSelection(start, end)
        }
    }
}
