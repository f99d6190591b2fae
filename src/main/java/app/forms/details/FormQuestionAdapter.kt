/*
 * Lists the answer options of one question, where every row uses the view type given at
 * construction. Type 3 inflates a list-style checkbox row, and its holder binds itself. Type 1
 * inflates a single checkbox row that the adapter binds here. When a brand color is set, both
 * kinds tint the checkbox and draw a layered square-and-tick icon. Clicks go to an
 * OptionClickListener tagged 0 or 1 by row kind.
 */
package app.forms.details

import adapters.AssignmentListAdapter
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.LayerDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.CheckBoxBinding
import app.binding.CheckBoxListBinding
import com.branelor.media.sytalix.details.FormV2DetailsViewModel
import com.branelor.palmsc.R
import app.ui.diff.ItemDiffCallback
import app.model.AnswerOption
import app.model.FieldItem
import app.prefs.isNotBlank

class FormQuestionAdapter(
    val viewType: Int,
    question: FieldItem,
    val brandColor: String,
    viewModel: FormV2DetailsViewModel,
    val itemClick: (AnswerOption) -> Unit
) :
    AssignmentListAdapter(DIFF_CALLBACK, 1) {

    companion object {
        val DIFF_CALLBACK = ItemDiffCallback<Any>(28)
    }

    /**
     * Every position reports the same type, so a single adapter never mixes row kinds.
     */
    override fun getItemViewType(position: Int): Int = viewType

    /**
     * Only types 3 and 1 are supported; any other throws IllegalStateException through error().
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        3 -> {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = CheckBoxListBinding.inflate(
                layoutInflater,
                parent,
                false
            )
            MultipleSelectionViewHolder(this, binding)
        }
        1 -> {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = CheckBoxBinding.inflate(
                layoutInflater,
                parent,
                false
            )
            MultipleOptionViewHolder(this, binding)
        }
        else -> error("Illegal view type")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MultipleOptionViewHolder) {
            // Submitted items must be AnswerOptions, or this cast throws.
            val item = getItem(position) as AnswerOption
            holder.binding.apply {
                this.item = item

                // With a blank brand color, the layout's default checkbox look is kept.
                if (holder.adapter.brandColor.isNotBlank()) {

                    val states = arrayOf(
                        intArrayOf(android.R.attr.state_checked),
                        intArrayOf(-android.R.attr.state_checked)
                    )

                    // Both states map to the brand color, so the background tint does not change
                    // when checked.
                    val colors = intArrayOf(
                        Color.parseColor(holder.adapter.brandColor),
                        Color.parseColor(holder.adapter.brandColor)
                    )

                    val states2 = arrayOf(
                        intArrayOf(android.R.attr.state_checked),
                        intArrayOf(-android.R.attr.state_checked)
                    )

                    // The tick is white when checked and transparent when unchecked.
                    val colors2 = intArrayOf(
                        Color.WHITE,
                        Color.TRANSPARENT
                    )

                    val colorStateList = ColorStateList(states, colors)
                    val colorStateList2 = ColorStateList(states2, colors2)

                    holder.binding.checkBox.backgroundTintList = colorStateList

                    val backgroundDrawable =
                        ContextCompat.getDrawable(holder.binding.root.context, R.drawable.ic_check_square)
                    val tickDrawable = ContextCompat.getDrawable(holder.binding.root.context, R.drawable.ic_check)

                    backgroundDrawable?.setTintList(colorStateList)
                    tickDrawable?.setTintList(colorStateList2)

                    // Layer 0, the square, is drawn first, and the tick at index 1 is painted over
                    // it.
                    val layerDrawable = LayerDrawable(arrayOf(backgroundDrawable, tickDrawable))


                    // Negative insets, in pixels, let each layer extend past the drawable's
                    // bounds. The square reaches 50 left, 32 up, 200 right and 100 down, and the
                    // tick uses its own smaller offsets.
                    layerDrawable.setLayerInset(0, -50, -32, -200, -100)
                    layerDrawable.setLayerInset(1, -43, -22, -3, -18)

                    // The relative end slot puts the icon on the right in left-to-right layouts.
                    holder.binding.checkBox.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, layerDrawable, null);


                }

                // The listener is reset on every bind so it always carries this row's current
                // item.
                checkBox.setOnClickListener(OptionClickListener(holder.adapter, item, 0))
            }
        }
        else if (holder is MultipleSelectionViewHolder) holder.bindSelection(
            getItem(position) as AnswerOption
        )
    }
}
