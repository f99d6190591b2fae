/*
 * Keeps one class row's binding together with its owning adapter, through which the bind step
 * reaches the view model and click dispatch.
 */
package app.pririlor.coroutines

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.branelor.pririlor.databinding.ItemRoomsMenuClassBinding as ClassItemBinding

class ClassViewHolder(val adapter: ClassAdapter, val binding: ClassItemBinding) : RecyclerView.ViewHolder(binding.root as ConstraintLayout) {

    companion object {
        const val VIEW_TYPE = 0
    }

}
