/*
 * Lists the image items and then one empty slot for adding an image, until the list reaches
 * maxImageCount. Image rows use view type 0 and the empty slot uses notImage. Both holder kinds
 * get the view model through data binding.
 */
package app.imageeditor.tasks

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.branelor.imageeditor.ImageEditorViewModel
import editorbinding.EmptyPositionItemBinding
import editorbinding.ImageItemBinding

class ImageEditAdapter(
    list: List<AttachmentItem>,
    private val viewModel: ImageEditorViewModel,
    private val maxImageCount: Int,
    private val isCaptionEnabled: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Refers to the passed list rather than copying it.
     */
    private val items = list
    /**
     * View type of the trailing empty slot. Image rows use 0.
     */
    private val notImage = 1
    // One extra slot for adding an image, unless the limit is reached
    override fun getItemCount() = if (items.size + 1 < maxImageCount) items.size + 1 else maxImageCount

    /**
     * Example with maxImageCount 5: 3 items give count 4, and position 3 is the empty slot. 4
     * items give count 5, and position 4 is still the slot. 5 items give count 5, and every
     * position is an image.
     */
    override fun getItemViewType(position: Int) = when {
        position == items.size && items.size != maxImageCount -> notImage
        position == items.size && items.size == maxImageCount -> -1
        else -> 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only types 0 and notImage are bound. A holder of any other type is left as inflated.
        when(holder.itemViewType){
            0 -> (holder as ImageEditHolder).bind(items[position], isCaptionEnabled, position)
            notImage -> (holder as EmptyPositionHolder).bind(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Only the empty slot gets its own layout. Every other view type, -1 included, gets the
        // image layout.
        if (viewType == notImage){
            val viewHolder: EmptyPositionItemBinding = EmptyPositionItemBinding.inflate(inflater, parent, false)
            viewHolder.viewModel = viewModel
            return EmptyPositionHolder(viewHolder)
        }
        val viewHolder: ImageItemBinding = ImageItemBinding.inflate(inflater, parent, false)
        // The view model is set on the binding so that the layout's expressions can call it.
        viewHolder.viewModel = viewModel
        return ImageEditHolder(viewHolder)
    }
}
