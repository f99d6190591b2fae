package app.imageeditor.tasks

import androidx.recyclerview.widget.RecyclerView
import editorbinding.EmptyPositionItemBinding

/**
 * The free slot after the images; a tap asks for one more image.
 */
class EmptyPositionHolder(val binding: EmptyPositionItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(position: Int) {
        binding.root.setOnClickListener { binding.viewModel?.requestNewImage(position) }
        binding.executePendingBindings()
    }
}
