package app.ui.widgets

import android.graphics.Color
import android.graphics.drawable.shapes.OvalShape
import android.graphics.drawable.shapes.RectShape

/**
 * Settings of a [TextDrawable]: its text, colours, font size and shape (an oval unless set).
 */
class TextDrawableBuilder {
    var text: String = ""
    var textColor: Int = Color.WHITE
    var backgroundColor: Int = Color.GRAY
    var fontSize: Int = -1
    var radius: Float = 0f
    var shape: RectShape = OvalShape()
    /** Width and height of the drawable in pixels (-1: the bounds it is given). */
    var size: Int = -1

    fun build(color: Int, text: String): TextDrawable {
        backgroundColor = color
        this.text = text
        return TextDrawable(this)
    }
}
