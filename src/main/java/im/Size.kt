package im

import android.view.ViewGroup

/** ExtendedFloatingActionButton.Size (private in Material): the extended button's measures. */
interface Size {
    fun getWidth(): Int
    fun getHeight(): Int
    fun getPaddingStart(): Int
    fun getPaddingEnd(): Int
    fun createLayoutParams(): ViewGroup.LayoutParams
}
