/*
 * Draws the spanned text on top of a filled circle in theme colours, used as the count badge on
 * the filter button. The colours are read once from the context and stay 0 (transparent) when no
 * context is given.
 */
package app.athletics.scores

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan
import app.core.common.resolveThemeColor
import com.branelor.palmsc.R
import kotlin.math.roundToInt
import dagger.hilt.android.internal.managers.ViewComponentManager

class CircleDateSpan(context: ViewComponentManager.FragmentContextWrapper?) : ReplacementSpan() {

    var circleColor: Int = 0
    var textColor: Int = 0


    init {
        context?.apply {
            circleColor = resolveThemeColor(R.attr.colorSurface)
            textColor = resolveThemeColor(R.attr.colorPrimary)
        }
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {

        paint.color = circleColor
        // The circle's centre is half the text's rounded width in from x, and 1.15 times the
        // line's vertical middle. The radius is a fixed 26 px whatever the text size.
        canvas.drawCircle(
            x + paint.measureText(text, start, end).roundToInt() / 2.0f,
            ((top - 1 + bottom) / 2.0f) * 1.15f,
            26.0f,
            paint
        )

        paint.color = textColor
        canvas.drawText(text, start, end, x, y.toFloat(), paint)
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fmi: Paint.FontMetricsInt?
    ): Int {
        // The width is just the measured text, and the font metrics are left untouched, so the
        // line's height doesn't change.
        return paint.measureText(text, start, end).roundToInt()
    }
}
