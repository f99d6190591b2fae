package paging

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter whose rows are made for the RecyclerView they go in; [kind] names the list.
 */
abstract class PagedItemAdapter<T : Any, VH : RecyclerView.ViewHolder>(
    diffCallback: DiffUtil.ItemCallback<T>,
    val kind: Int,
) : ListAdapter<T, VH>(diffCallback) {

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
        onCreateViewHolder(parent as RecyclerView, viewType)

    abstract fun onCreateViewHolder(parent: RecyclerView, viewType: Int): VH
}
