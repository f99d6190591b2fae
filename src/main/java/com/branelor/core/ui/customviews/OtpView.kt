package com.branelor.core.ui.customviews

import android.content.Context
import android.content.res.ColorStateList
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.Gravity
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged
import com.branelor.palmsc.R

/**
 * A row of one-character boxes for a one-time code. Typing a character moves on to the next box;
 * the listener hears the whole code after every change.
 */
class OtpView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    val editTexts: List<EditText> = List(CODE_LENGTH) { EditText(context) }

    /** Set once an entered code was refused, until the code is edited again. */
    var shouldShake = false

    private var onTextChanged: ((String) -> Unit)? = null

    /** The characters typed so far, in box order. */
    val text: String
        get() = editTexts.joinToString("") { it.text.toString() }

    val otpText: String?
        get() = text

    init {
        orientation = HORIZONTAL
        editTexts.forEachIndexed { index, box ->
            box.filters = arrayOf(InputFilter.LengthFilter(1))
            box.inputType = InputType.TYPE_CLASS_NUMBER
            box.gravity = Gravity.CENTER
            box.doAfterTextChanged { typed ->
                if (typed?.length == 1 && index < editTexts.lastIndex) {
                    editTexts[index + 1].requestFocus()
                }
                onTextChanged?.invoke(text)
            }
            addView(box, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }

    fun setOnTextChanged(listener: (String) -> Unit) {
        onTextChanged = listener
    }

    /** Normal boxes when [valid], boxes tinted with the error colour otherwise. */
    fun setStatus(valid: Boolean) {
        val tint = if (valid) null else ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorError))
        editTexts.forEach { it.backgroundTintList = tint }
    }

    /** Marks the entered code as refused. */
    fun setError() {
        shouldShake = true
        setStatus(false)
    }

    companion object {
        const val CODE_LENGTH = 6
    }
}
