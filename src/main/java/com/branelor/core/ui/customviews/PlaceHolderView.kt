package com.branelor.core.ui.customviews

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.branelor.palmsc.R

/**
 * A grey rounded block standing in for content (avatar, title, date lines) while it loads.
 */
class PlaceHolderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    init {
        background = GradientDrawable().apply {
            cornerRadius = 4 * resources.displayMetrics.density
            setColor(ContextCompat.getColor(context, R.color.purple20))
        }
    }
}
