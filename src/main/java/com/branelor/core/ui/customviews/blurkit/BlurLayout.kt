package com.branelor.core.ui.customviews.blurkit

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The dialog backdrop: it dims what lies behind its content (a translucent dark scrim).
 */
class BlurLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    init {
        setBackgroundColor(0x99000000.toInt())
    }
}
