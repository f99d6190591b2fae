/*
 * Shows a paged list of Menu items: each row is inflated once with the shared DiningViewModel and
 * two text appearances, then rebound whenever it shows a new position. Rows are told when they
 * enter or leave the window so their lifecycle follows what is on screen.
 */
package app.dining.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.paging.PagingDataAdapter
import app.ui.diff.ItemDiffCallback
import app.dining.binding.DiningBindingBase
import app.menu2.Menu
import com.branelor.media.dining.ui.DiningViewModel
import com.branelor.palmsc.R

class DiningAdapter(
    val viewModel: DiningViewModel
) : PagingDataAdapter<Menu, DiningViewHolder>(DIFF_CALLBACK) {

    override fun onBindViewHolder(holder: DiningViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.setItem(item)
        // Applies the new item now rather than on the next frame, so a recycled row never briefly
        // shows the item it held before.
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DiningViewHolder {
        val inflater = LayoutInflater.from(parent.getContext())
        val binding = DiningBindingBase.inflate(
            inflater,
            parent,
            false
        )
        val dvm: DiningViewModel = viewModel
        binding.setViewModel(dvm)
        binding.setSelectedTextAppearance(R.style.TextAppearance_Branelor_H4)
        binding.setDefaultTextAppearance(R.style.TextAppearance_Branelor_Body1)
        return DiningViewHolder(binding)
    }

    override fun onViewAttachedToWindow(holder: DiningViewHolder) {
        holder.updateLifecycleState()
    }

    override fun onViewDetachedFromWindow(holder: DiningViewHolder) {
        holder.attached = true
        // While a row is off screen its lifecycle drops back to CREATED, so observers bound to it
        // stop getting updates until it is attached again.
        holder.lifecycleRegistry.currentState = Lifecycle.State.CREATED
    }

    companion object {
        val DIFF_CALLBACK = ItemDiffCallback<Menu>(24)
    }
}
