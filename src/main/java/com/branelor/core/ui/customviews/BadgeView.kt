package com.branelor.core.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible

/**
 * A small count badge: it shows the count (99+ above 99) and hides itself when there is none.
 */
class BadgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {

    init {
        gravity = Gravity.CENTER
    }

    fun setBadgeCount(count: Int) {
        text = if (count > 99) "99+" else count.toString()
        isVisible = count > 0
    }
}
