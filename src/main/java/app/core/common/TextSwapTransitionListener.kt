/*
 * Shows the start state of a text swap while paused and the end state when resumed, then detaches
 * on end. host.changeBehavior decides what is swapped: any value except 2 swaps the text and the
 * EditText selection, and any value above 0 swaps the colour.
 */
package app.core.common

import android.widget.EditText
import android.widget.TextView
import h2.r_2
import h2.s_2

class TextSwapTransitionListener(
    private val host: TextSwapHelper,
    private val textView: TextView,
    private val startText: CharSequence,
    private val startSelectionStart: Int,
    private val startSelectionEnd: Int,
    private val startColor: Int,
    private val endText: CharSequence,
    private val endSelectionStart: Int,
    private val endSelectionEnd: Int
) : s_2() {

    /**
     * Holds the colour that was showing before a pause, and is written back on resume. It stays 0
     * if resume runs before any pause.
     */
    private var savedColor = 0

    override fun onTransitionResume(transition: r_2) {
        if (host.changeBehavior != 2) {
            textView.setText(endText)
            if (textView is EditText) {
                host.setSelection(
                    textView,
                    endSelectionStart,
                    endSelectionEnd
                )
            }
        }
        if (host.changeBehavior > 0) {
            textView.setTextColor(savedColor)
        }
    }

    override fun onTransitionEnd(transition: r_2) {
        // Removing itself keeps this listener from acting on any later run of the same transition.
        transition.removeListener(this)
    }

    override fun onTransitionPause(transition: r_2) {
        if (host.changeBehavior != 2) {
            textView.text = startText
            if (textView is EditText) {
                host.setSelection(
                    textView,
                    startSelectionStart,
                    startSelectionEnd
                )
            }
        }
        if (host.changeBehavior > 0) {
            savedColor = textView.currentTextColor
            textView.setTextColor(startColor)
        }
    }
}
