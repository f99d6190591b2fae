/*
 * Runs at the end of a text change animation. It puts in the final text only if the view still
 * shows the original text, so anything typed during the animation is kept. For editable fields it
 * also restores the selection. The final colour is applied every time, whether or not the text was
 * replaced.
 */
package app.core.common

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.widget.EditText
import android.widget.TextView

class TextChangeAnimatorListener(
    private val originalText: CharSequence?,
    private val textView: TextView,
    private val finalText: CharSequence?,
    private val TextSwapHelper: TextSwapHelper,
    private val selectionStart: Int,
    private val selectionEnd: Int,
    private val finalColor: Int
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        textView.text.let {
            if (originalText == it) {
                textView.setText(finalText)
                if (textView is EditText) {
                    TextSwapHelper.setSelection(
                        textView,
                        selectionStart,
                        selectionEnd
                    )
                }
            }
        }
        textView.setTextColor(finalColor)
    }
}
