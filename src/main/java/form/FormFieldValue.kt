/*
 * Wraps a form view under a field name and reports its value as text. For a TextView, only text
 * changed since construction counts; for a RadioGroup, the value is the checked button's label.
 */
package form

import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import com.google.android.material.radiobutton.MaterialRadioButton
import com.google.android.material.textfield.TextInputEditText

class FormFieldValue(fieldName: String, field: View) {
    val name: String = fieldName
    val view: Any = field
    var originalText: String? = null

    init {
        when (view) {
            is TextView -> originalText = view.text.toString()
        }
    }

    fun getValue(): String {
        return when (view) {
            is TextView -> when {
                // Unchanged text returns "", just as an empty field does.
                view.text.toString() != originalText -> view.text.toString()
                else -> ""
            }
            is TextInputEditText -> view.text.toString()
            is RadioGroup -> view.findViewById<MaterialRadioButton>(view.checkedRadioButtonId)?.text?.toString() ?: ""
            else -> ""
        }
    }
}
