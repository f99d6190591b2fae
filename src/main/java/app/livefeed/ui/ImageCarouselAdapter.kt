/*
 * Supplies a RecyclerView with one center-cropped image view per LiveFeedImage, loaded through
 * Glide with a radius-16 ImageTransformation. Each bound view gets the image's alt text as its
 * content description. It also gets a click listener that hands every image URL and the tapped
 * position to the ConfigHolder's onClick.
 */
package app.livefeed.ui

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.core.ConfigHolder
import app.core.common.ClickListenerWrapper
import com.branelor.app.image.ImageRequestOptions
import com.branelor.app.image.ImageTransformation
import app.livefeed.model.LiveFeedImage
import com.bumptech.glide.Glide

class ImageCarouselAdapter(
    private val context: Context,
    val images: List<LiveFeedImage>,
    val clickFunction: ConfigHolder
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = images.size

    /**
     * Views are built in code, not inflated from a layout. Every view type gets the same kind of
     * holder, filling the parent in both directions.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val imageView = ImageView(context)
        imageView.layoutParams =
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        return ImageCarouselViewHolder(imageView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val imageView: ImageView = holder.itemView as ImageView
        imageView.contentDescription = images[position].altText
        // Making the view focusable lets accessibility navigation land on each image and read its
        // alt text.
        imageView.isFocusable = true
        // into() on a view that is being rebound replaces that view's earlier Glide request, so a
        // recycled view does not show a stale image.
        Glide.with(context).load(images[position].url)
            .transform(ImageRequestOptions(), ImageTransformation(radius = 16)).into(holder.itemView as ImageView)
        (holder.itemView as ImageView).setOnClickListener(ClickListenerWrapper(ImageClickHandler(this, position)))
    }
}
