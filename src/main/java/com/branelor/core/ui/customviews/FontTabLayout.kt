package com.branelor.core.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import com.branelor.palmsc.R
import com.google.android.material.tabs.TabLayout

/**
 * Tab layout whose tab titles use one text appearance when selected and another when not.
 */
class FontTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : TabLayout(context, attrs) {

    var selectedTextAppearance: Int = R.style.TextAppearance_Branelor_Subtitle2

    var unselectedTextAppearance: Int = R.style.TextAppearance_Branelor_Body1

    /** The title view of the tab at [position], once the tab's view exists. */
    fun getTabTextView(position: Int): TextView? {
        val tabView = (getChildAt(0) as? ViewGroup)?.getChildAt(position) as? ViewGroup ?: return null
        return tabView.children.firstOrNull { it is TextView } as TextView?
    }
}
