/*
 * Shows paged form items in a RecyclerView. Each holder gets its data binding and the shared view
 * model once, when it is inflated. Each bind then sets only the row's item.
 */
package app.sytalix.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.branelor.media.sytalix.ui.FormsV2ListViewModel
import binding.FormsV2ItemBindingBase
import model.FormV2Item

class FormsV2ListAdapter(
    val viewModel: FormsV2ListViewModel
) : PagingDataAdapter<FormV2Item, FormV2ViewHolder>(DIFF_CALLBACK) {

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<FormV2Item>() {
            // Both checks use full equality, so an item with any changed field counts as a
            // different item and is removed and reinserted rather than updated in place.
            override fun areItemsTheSame(oldItem: FormV2Item, newItem: FormV2Item) = oldItem == newItem

            override fun areContentsTheSame(oldItem: FormV2Item, newItem: FormV2Item) = oldItem == newItem
        }
    }


    override fun onBindViewHolder(holder: FormV2ViewHolder, position: Int) {
        // getItem yields null for a placeholder that is not loaded yet, and then the binding is
        // left as it was.
        getItem(position)?.let { item ->
            holder.binding.item = item
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FormV2ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return FormV2ViewHolder(
            FormsV2ItemBindingBase.inflate(
                layoutInflater,
                parent,
                false
            ).apply {
                this.viewModel = this@FormsV2ListAdapter.viewModel
            }
        )
    }

}
