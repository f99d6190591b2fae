package app.imageeditor.tasks

import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import editorbinding.ImageItemBinding

/**
 * Thumbnail of one image; a tap selects it for editing.
 */
class ImageEditHolder(val binding: ImageItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: AttachmentItem, isCaptionEnabled: Boolean, position: Int) {
        item.position = position
        binding.item = item
        binding.ivImage.isActivated = item.isSelected
        binding.ivImage.contentDescription = if (isCaptionEnabled) item.caption else null
        Glide.with(binding.ivImage).load(item.uri).into(binding.ivImage)
        binding.root.setOnClickListener { binding.viewModel?.selectImage(item) }
        binding.executePendingBindings()
    }
}
