/*
 * RecyclerView adapter that shows SchoolItem entries as either header rows or selectable rows. The
 * row kind is chosen from the item id. getItemViewType returns a layout resource, and createHolder
 * maps that resource back to a view holder. For ordinary rows, the view model's single-selection
 * flag decides between a radio-style binding and a checkable binding, and both bindings receive
 * the view model.
 */
package app.selection.binding

import android.view.LayoutInflater
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.views.CheckableItemBinding
import app.databinding.views.SelectionRadioListItemBinding
import app.databinding.views.TextItemBinding
import app.prefs.orFalse
import app.ui.adapter.LifecycleAwareAdapter
import app.ui.adapter.LifecycleViewHolder
import com.branelor.palmsc.R
import items.SchoolItem

class SelectionAdapter(
    val viewModel: SelectionViewModel
) : LifecycleAwareAdapter<SchoolItem, LifecycleViewHolder>(DIFF_CALLBACK) {

    companion object {

        /**
         * Rows match by id and count as unchanged when equals holds, so DiffUtil can report moves
         * and rebind only the rows whose content differs.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<SchoolItem>() {

            override fun areItemsTheSame(
                oldItem: SchoolItem,
                newItem: SchoolItem,
            ) = oldItem.id == newItem.id

            override fun areContentsTheSame(
                oldItem: SchoolItem,
                newItem: SchoolItem,
            ) = oldItem == newItem
        }
    }

    /**
     * The layout id doubles as the view type. For example, an item with id 0 gets the header
     * layout, and an item with id 5 gets the list item layout.
     */
    override fun getItemViewType(position: Int) =
        if (getItem(position).id == 0L) R.layout.selection_dialog_list_header
        else R.layout.selection_dialog_list_item

    /**
     * Dispatch is by holder class. The checkable holder has no bind method, so its binding's item
     * is set here directly. Any other holder is left unbound.
     */
    override fun onBindViewHolder(holder: LifecycleViewHolder, position: Int) {
        when (holder) {
            is SelectionItemViewHolder -> {
                holder.binding.item = getItem(position)
            }
            is SelectionRadioItemViewHolder -> holder.bind(getItem(position))
            is SelectionHeaderViewHolder -> {
                holder.bind(getItem(position))
            }
            else -> Unit
        }
    }

    /**
     * viewType is always a layout id from getItemViewType, and any other value throws.
     */
    override fun createHolder(parent: RecyclerView, viewType: Int) =
        when (viewType) {
            R.layout.selection_dialog_list_item -> {
                // The flag is read only when a holder is created. Radio and checkable holders
                // share one view type, so holders already made keep their kind if the flag changes
                // later.
                if (viewModel.isSingleSelection.value.orFalse()) {
                    SelectionRadioItemViewHolder(
                        SelectionRadioListItemBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                        ).also { binding ->
                            binding.viewModel = viewModel
                        }
                    )
                } else {
                    SelectionItemViewHolder(
                        CheckableItemBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                        ).also { binding ->
                            binding.viewModel = viewModel
                        }
                    )
                }
            }
            // Header rows get no view model, only the item.
            R.layout.selection_dialog_list_header -> {
                SelectionHeaderViewHolder(
                    TextItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            else -> throw IllegalStateException()
        }
}
