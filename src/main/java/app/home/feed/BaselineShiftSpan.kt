/*
 * Shifts the baseline of spanned text by a quarter of ascent plus descent, in both measuring and
 * drawing; ascent -28 and descent 7 give -5 px, moving it up.
 */
package app.home.feed

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class BaselineShiftSpan : MetricAffectingSpan() {
    override fun updateDrawState(textPaint: TextPaint) {
        textPaint.baselineShift += ((textPaint.ascent() + textPaint.descent()) / 4).toInt()
    }

    override fun updateMeasureState(textPaint: TextPaint) {
        textPaint.baselineShift += ((textPaint.ascent() + textPaint.descent()) / 4).toInt()
    }
}
