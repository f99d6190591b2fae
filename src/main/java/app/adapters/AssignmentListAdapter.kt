package app.adapters

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter of an assignment screen; [kind] names the list.
 */
abstract class AssignmentListAdapter<T : Any, VH : RecyclerView.ViewHolder>(
    diffCallback: DiffUtil.ItemCallback<T>,
    val kind: Int,
) : ListAdapter<T, VH>(diffCallback)
