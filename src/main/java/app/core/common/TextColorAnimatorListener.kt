/*
 * Applies an animated Int alpha to a fixed text colour on every animation frame. Values above 255
 * would spill past the top byte of the colour.
 */
package app.core.common

import android.animation.ValueAnimator
import android.graphics.Color
import android.widget.TextView

class TextColorAnimatorListener(
    private val textView: TextView,
    private val color: Int,
    private val mode: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        val value = valueAnimator.animatedValue as Int
        when (mode) {
            0 -> {
                // Keeps the low 24 RGB bits and replaces the top byte. For example, value 128 with
                // colour 0xFF336699 gives 0x80336699.
                val argb = color and 16777215 or (value shl 24)
                textView.setTextColor(argb)
            }
            else -> {
                // Builds the same result as mode 0, but from the separate colour components.
                val alpha = value shl 24
                val red = Color.red(color) shl 16
                val green = Color.green(color) shl 8
                val blue = Color.blue(color)
                val rgb = alpha or red or green or blue
                textView.setTextColor(rgb)
            }
        }
    }
}
