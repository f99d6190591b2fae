/*
 * RecyclerView holder that keeps a gallery item's binding so its views, such as the zoomable
 * image, can be reached.
 */
package gallery

import androidx.recyclerview.widget.RecyclerView
import gallery2.ZoomBindingBase

class GalleryViewHolder(val binding: ZoomBindingBase) : RecyclerView.ViewHolder(binding.root)
