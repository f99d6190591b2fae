package adapters

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter over rows of several holder kinds (each holder casts its item); [kind] names the
 * list.
 */
abstract class AssignmentListAdapter(
    diffCallback: DiffUtil.ItemCallback<Any>,
    val kind: Int,
) : ListAdapter<Any, RecyclerView.ViewHolder>(diffCallback)
