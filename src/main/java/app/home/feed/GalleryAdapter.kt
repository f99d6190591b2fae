/*
 * Shows one zoomable image per URL in the array. Each row inflates the gallery item layout through
 * data binding. On bind, Glide loads the URL as a bitmap into a GalleryImageTarget built from the
 * holder and its zoomage view.
 */
package app.home.feed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import gallery.GalleryImageTarget
import gallery.GalleryViewHolder
import gallery2.ZoomBindingBase
import com.bumptech.glide.RequestManager
import com.branelor.palmsc.R

class GalleryAdapter(
    private val listOfImages: Array<String>,
    private val glideRequests: RequestManager
) : RecyclerView.Adapter<GalleryViewHolder>() {

    override fun getItemCount() = listOfImages.size

    override fun onBindViewHolder(holder: GalleryViewHolder, position: Int) {
        val url = listOfImages[position]
        // A new request is made on every bind, including when a holder is recycled for another
        // position.
        glideRequests.asBitmap().load(url).into(GalleryImageTarget(holder, holder.binding.zoomageView))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GalleryViewHolder {
        val binding: ZoomBindingBase = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.gallery_item,
            parent,
            false
        )
        return GalleryViewHolder(binding)
    }
}
