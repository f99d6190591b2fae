/*
 * Handles the caption field's keyboard action. On Next it clears focus, hides the soft keyboard
 * and selects the image after the current one, if there is one. Any other action returns false, so
 * the TextView's default handling still runs.
 */
package app.imageeditor.tasks

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.branelor.imageeditor.ImageEditorActivity

class NextImageEditorActionListener(
    private val activity: ImageEditorActivity
) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        return when (actionId) {
            // Only the Next action is consumed here.
            EditorInfo.IME_ACTION_NEXT -> {
                activity.binding.captionEditText.clearFocus()
                val imm =
                    activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // Passing 0 as flags hides the keyboard with no extra conditions.
                imm.hideSoftInputFromWindow(
                    activity.binding.captionEditText.windowToken,
                    0
                )
                // Select the following image if there is one
                activity.viewModel.selectedItemSource.value?.position?.plus(1)?.takeIf { it < activity.viewModel.imageListView.value?.size ?: 0 }
                    ?.let { nextIndex ->
                        activity.viewModel.selectImage(activity.viewModel.imageListView.value?.get(nextIndex))
                    }
                // Returns true even when the last image is already selected. Example: with 3
                // images and position 2 selected, 3 is not below 3, so the selection stays put and
                // only the keyboard closes.
                true
            }
            else -> false
        }
    }
}
