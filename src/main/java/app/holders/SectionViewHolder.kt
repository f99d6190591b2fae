/*
 * Wraps one inflated menu row with its adapter; the row's primary view must be a ConstraintLayout
 * or construction throws ClassCastException.
 */
package app.holders

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.core.Holder

class SectionViewHolder(
    val adapter: SectionsMenuAdapter,
    val binding: Holder
) : RecyclerView.ViewHolder(binding.primary as ConstraintLayout) {
    companion object {
        const val VIEW_TYPE = 0
    }
}
