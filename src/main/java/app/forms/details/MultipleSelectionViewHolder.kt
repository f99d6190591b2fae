/*
 * Binds one option in the list-style multiple-selection row. When the adapter has a brand color,
 * the checkbox gets a brand tint and an end icon built from a square and a tick layer. A click
 * handler tagged 1 then links the row to its option.
 */
package app.forms.details

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.LayerDrawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.CheckBoxListBinding
import com.branelor.palmsc.R
import app.model.AnswerOption
import app.prefs.isNotBlank

class MultipleSelectionViewHolder(
    val adapter: FormQuestionAdapter, val binding: CheckBoxListBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Called by FormQuestionAdapter for rows of type 3, each time with the option at that
     * position.
     */
    fun bindSelection(item: AnswerOption) {
        binding.apply {
            this.item = item
            // Branding is skipped for a blank color, so the layout's default look stays.
            if (adapter.brandColor.isNotBlank()) {

                val states = arrayOf(
                    intArrayOf(android.R.attr.state_checked),
                    intArrayOf(-android.R.attr.state_checked)
                )

                // The same color for checked and unchecked keeps the background tint constant
                // across states.
                val colors = intArrayOf(
                    Color.parseColor(adapter.brandColor),
                    Color.parseColor(adapter.brandColor)
                )

                // The tick is tinted white only when checked. An unchecked state makes the tick
                // transparent.
                val states2 = arrayOf(
                    intArrayOf(android.R.attr.state_checked),
                    intArrayOf(-android.R.attr.state_checked)
                )

                val colors2 = intArrayOf(
                    Color.WHITE,
                    Color.TRANSPARENT
                )

                val colorStateList = ColorStateList(states, colors)
                val colorStateList2 = ColorStateList(states2, colors2)

                // Color.parseColor throws IllegalArgumentException if brandColor is not a valid
                // color string.
                binding.checkBox.backgroundTintList = colorStateList

                val backgroundDrawable =
                    ContextCompat.getDrawable(root.context, R.drawable.ic_check_square)
                val tickDrawable = ContextCompat.getDrawable(root.context, R.drawable.ic_check)

                backgroundDrawable?.setTintList(colorStateList)
                tickDrawable?.setTintList(colorStateList2)

                // The square is layer 0 and the tick, layer 1, is drawn on top of it.
                val layerDrawable = LayerDrawable(arrayOf(backgroundDrawable, tickDrawable))


                // Negative pixel insets make the square reach 50 left, 32 up, 200 right and 100
                // down past the bounds. The tick reaches past them by 43, 22, 3 and 18.
                layerDrawable.setLayerInset(0, -50, -32, -200, -100)
                layerDrawable.setLayerInset(1, -43, -22, -3, -18)

                // The icon goes in the relative end slot, which is the right side in left-to-right
                // layouts.
                binding.checkBox.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, layerDrawable, null);
            }
            // The tag 1 tells OptionClickListener this is a multiple-selection row; the adapter's
            // other holder passes 0.
            checkBox.setOnClickListener(OptionClickListener(adapter, item, 1))
        }
    }
}
