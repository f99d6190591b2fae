/*
 * A single click listener class whose behaviour is picked by an action code. The untyped target is
 * cast to whatever type that action expects. Close collapses the dialog's search view, clear
 * empties a clearable input, search-close empties a search field's text and refreshes it, and any
 * other code toggles password masking.
 */
package app.selection.binding

import android.text.method.PasswordTransformationMethod
import android.view.View
import com.branelor.selectionbottomdialog.SelectionBottomSheetDialog
import inputs.ClearableView
import inputs.PasswordInputView
import inputs.SearchInputView

class SelectionClickListener(
    private val action: Int,
    private val any: Any?
) : View.OnClickListener {

    companion object {
        const val CLICK_CLOSE = 0
        const val CLICK_CLEAR = 2
        const val CLICK_SEARCH_CLOSE = 1
    }

    override fun onClick(view: View?) {
        when (action) {
            CLICK_CLOSE -> {
                // Each cast throws ClassCastException if the target passed in does not match the
                // action.
                val dialog = any as SelectionBottomSheetDialog<*>
                dialog.binding.searchView.setIconified(true)
            }
            CLICK_CLEAR -> {
                val input = any as ClearableView
                input.clear()
            }
            CLICK_SEARCH_CLOSE -> {
                (any as SearchInputView).editText?.let { editText ->
                    editText.text?.clear()
                    // After the first cast, any is smart-cast to SearchInputView, so no second
                    // cast is needed here.
                    any.refreshState()
                }
            }
            else -> {
                val input = any as PasswordInputView
                input.textView?.let { editText ->
                    val position = editText.selectionEnd
                    // Changing the transformation method can move the cursor, so the selection end
                    // saved just before is put back afterwards.
                    input.textView?.transformationMethod =
                        if (input.textView?.transformationMethod is PasswordTransformationMethod) {
                            // null shows the text as typed, while the password method masks it.
                            null
                        } else {
                            PasswordTransformationMethod.getInstance()
                        }
                    // A negative selection end means there is no cursor to restore.
                    if (position >= 0) {
                        input.textView?.setSelection(position)
                    }
                    input.refreshState()
                }
            }
        }
    }
}
