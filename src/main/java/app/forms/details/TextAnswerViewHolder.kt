/*
 * Sets up a free-text answer row. All listeners are installed once in init and read
 * binding.question at event time, so they always act on whichever question is bound now. Each text
 * change is written to that question's response. Touch handling lets the field scroll inside the
 * scrolling list, and the Done action drops focus.
 */
package app.forms.details

import android.graphics.Color
import android.text.method.ScrollingMovementMethod
import android.view.MotionEvent
import android.view.inputmethod.EditorInfo
import androidx.core.widget.doAfterTextChanged
import app.binding.AnswerInputBinding
import app.prefs.isNotBlank
import com.branelor.media.sytalix.details.models.InputNumberQuestion
import com.branelor.media.sytalix.details.models.InputQuestion

class TextAnswerViewHolder(
    val adapter: FormQuestionsAdapter,
    @JvmField val binding: AnswerInputBinding
) : QuestionCounterViewHolder(adapter, binding) {

    init {
        // Title and box outline are tinted once at construction; an unparsable color string throws
        // IllegalArgumentException.
        if (adapter.errorColor.isNotBlank()) {
            binding.titleView.setTextColor(Color.parseColor(adapter.errorColor))
            binding.inputLayout.boxStrokeColor = Color.parseColor(adapter.errorColor)
        }
        binding.etAnswerResponse.doAfterTextChanged {
            // Only InputQuestion and InputNumberQuestion receive the text, as a plain string; any
            // other bound value is ignored.
            when (val question = binding.question) {
                is InputQuestion -> {
                    question.response = it.toString()
                }
                is InputNumberQuestion -> {
                    question.response = it.toString()
                }
                else -> Unit
            }
        }
        // Lets the multi-line field scroll inside the scrolling list
        binding.etAnswerResponse.setOnTouchListener { view, event ->
            view.parent.requestDisallowInterceptTouchEvent(true)
            // On finger lift the parent may take touches again, so list scrolling resumes after
            // the field is released.
            if (event.actionMasked == MotionEvent.ACTION_UP) {
                view.parent.requestDisallowInterceptTouchEvent(false)
            }
            // Returning false leaves the touch to the EditText, so focus and cursor placement
            // still work.
            false
        }
        binding.etAnswerResponse.movementMethod = ScrollingMovementMethod()
        binding.etAnswerResponse.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Done clears focus and consumes the action; any other action returns false so the
                // default handling runs.
                binding.etAnswerResponse.clearFocus()
                true
            } else {
                false
            }
        }
    }
    companion object {
        const val viewType = 0
    }
}
