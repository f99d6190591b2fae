package com.branelor.core.ui.customviews

import android.animation.ObjectAnimator
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.KeyEvent
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.branelor.palmsc.R

/**
 * A one-time code input: one box per digit (six). Typing a digit moves on to the next box, delete
 * on an empty box goes back, a pasted code fills the boxes; every change reports the whole code.
 * [setError] marks the boxes and shakes them until the code is edited.
 */
class OtpView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    val editTexts: List<EditText> = List(DIGITS) { EditText(context) }

    /** Set by [setError]: the boxes are marked until the user edits the code. */
    var shouldShake = false

    private var textChangedListener: (String) -> Unit = {}

    /** The digits entered so far. */
    val otpText: String
        get() = editTexts.joinToString("") { it.text.toString() }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        editTexts.forEachIndexed { index, box ->
            box.gravity = Gravity.CENTER
            box.inputType = InputType.TYPE_CLASS_NUMBER
            box.background = ContextCompat.getDrawable(context, R.drawable.edit_text_background)
            box.addTextChangedListener(BoxWatcher(index))
            box.setOnKeyListener { _, keyCode, event ->
                val back = keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN && box.text.isEmpty() && index > 0
                if (back) editTexts[index - 1].apply { text.clear(); requestFocus() }
                back
            }
            addView(box, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }

    fun setOnTextChanged(listener: (String) -> Unit) {
        textChangedListener = listener
    }

    /** Normal (true) or error (false) colour of the digits. */
    fun setStatus(ok: Boolean) {
        val color = ContextCompat.getColor(context, if (ok) R.color.primaryBlack else R.color.colorError)
        editTexts.forEach { it.setTextColor(color) }
    }

    fun setError() {
        shouldShake = true
        setStatus(false)
        editTexts.forEach { it.background = ContextCompat.getDrawable(context, R.drawable.question_error_border) }
        ObjectAnimator.ofFloat(this, "translationX", 0f, 20f, -20f, 10f, -10f, 0f).setDuration(400L).start()
    }

    private inner class BoxWatcher(private val index: Int) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(s: Editable) {
            if (s.length > 1) {
                // A pasted or typed-over text: one digit a box from this one on.
                val digits = s.toString()
                s.replace(0, s.length, digits.take(1))
                digits.drop(1).take(DIGITS - index - 1).forEachIndexed { i, c -> editTexts[index + 1 + i].setText(c.toString()) }
                return
            }
            if (s.length == 1 && index < DIGITS - 1) editTexts[index + 1].requestFocus()
            textChangedListener(otpText)
        }
    }

    companion object {
        const val DIGITS = 6
    }
}
