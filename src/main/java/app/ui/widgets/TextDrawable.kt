package app.ui.widgets

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.ShapeDrawable

/**
 * A shape filled with one colour with a short text (such as initials) drawn at its centre.
 */
class TextDrawable(builder: TextDrawableBuilder) : ShapeDrawable(builder.shape) {
    private val text = builder.text
    private val fontSize = builder.fontSize
    private val size = builder.size
    private val textPaint = Paint().apply {
        color = builder.textColor
        isAntiAlias = true
        isFakeBoldText = true
        style = Paint.Style.FILL
        typeface = Typeface.create("sans-serif-light", Typeface.NORMAL)
        textAlign = Paint.Align.CENTER
    }

    init {
        paint.color = builder.backgroundColor
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        val r = bounds
        val count = canvas.save()
        canvas.translate(r.left.toFloat(), r.top.toFloat())
        val width = r.width()
        val height = r.height()
        textPaint.textSize = if (fontSize < 0) minOf(width, height) / 2f else fontSize.toFloat()
        canvas.drawText(text, width / 2f, height / 2f - (textPaint.descent() + textPaint.ascent()) / 2, textPaint)
        canvas.restoreToCount(count)
    }

    override fun getIntrinsicWidth(): Int = size

    override fun getIntrinsicHeight(): Int = size
}
