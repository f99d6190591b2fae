package com.branelor.core.ui.customviews

import android.animation.AnimatorSet
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.core.common.StyleableIds
import app.databinding3.TextPairBinding
import com.branelor.palmsc.R

/**
 * A two-way switch between the school (its alias, the secondary text, on the left) and Rooms (the
 * primary text, on the right). The divider under the texts and the checked colour mark the side
 * chosen; a tap animates to the other side and tells [onStateChanged] the new state.
 */
class BranelorSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    @JvmField
    val binding: TextPairBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.branelor_switch, this, true)

    /** True when the Rooms side is chosen. */
    @JvmField
    var switchedOn = false

    @JvmField
    var checkedColor: Int

    @JvmField
    var uncheckedColor: Int

    /** The running toggle animation, cancelled when a new one starts. */
    @JvmField
    var animatorSet: AnimatorSet? = null

    @JvmField
    var onStateChanged: (Boolean) -> Unit = {}

    init {
        val attributes = context.obtainStyledAttributes(attrs, StyleableIds.BranelorSwitch)
        checkedColor = attributes.getColor(0, ContextCompat.getColor(context, R.color.colorPrimary))
        uncheckedColor = attributes.getColor(1, ContextCompat.getColor(context, R.color.grey50))
        binding.primaryText.text = attributes.getString(2) ?: context.getString(R.string.rooms)
        attributes.recycle()
        binding.secondaryText.setTextColor(checkedColor)
        binding.primaryText.setTextColor(uncheckedColor)
        (binding.divider.layoutParams as LayoutParams).horizontalBias = 0f
        // A tap animates to the other side (ClickHandler 14).
        setOnClickListener(app.home.feed.ClickHandler(14, this))
    }

    fun setSwitchChangedListener(listener: (Boolean) -> Unit) {
        onStateChanged = listener
    }

    fun setOrganizationAlias(alias: String?) {
        binding.secondaryText.text = alias
    }

    companion object {
        /** The colour made opaque, so the colour animations run between solid colours. */
        @JvmStatic
        fun resolveColor(color: Int): Int = Color.rgb(Color.red(color), Color.green(color), Color.blue(color))
    }
}
