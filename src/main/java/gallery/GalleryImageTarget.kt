/*
 * Glide target that places a loaded bitmap into a gallery item's zoomable view. It reads the
 * holder's resources for padding and corner sizes, which differ by image orientation.
 */
package gallery

import android.graphics.Bitmap
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import com.branelor.palmsc.R
import com.jsibbold.zoomage.ZoomageView
import com.bumptech.glide.request.target.ImageViewTarget

internal class GalleryImageTarget(
    private val holder: GalleryViewHolder,
    view: ZoomageView
) : ImageViewTarget<Bitmap>(view) {
    // Portrait images get padding and rounded corners, landscape images only padding
    override fun setResource(resource: Bitmap?) {
        // A null resource leaves the view as it was.
        if (resource != null) {
            // Only an image strictly taller than it is wide counts as portrait; a 500 by 500 image
            // takes the landscape branch.
            if (resource.height > resource.width) {
                // Padding is read as whole pixels, while the corner radius below is read as a
                // float dimension.
                val padding = holder.binding.root.resources.getDimensionPixelSize(R.dimen.portrait_gallery_image_padding)
                val cornerRadius = holder.binding.root.resources.getDimension(R.dimen.portrait_gallery_image_rounded_corners)
                holder.binding.zoomageView.setPadding(padding, padding, padding, padding)
                // The bitmap is wrapped in a RoundedBitmapDrawable so that the corner radius is
                // applied when it is drawn.
                val b = RoundedBitmapDrawableFactory.create(holder.binding.root.resources, resource)
                b.cornerRadius = cornerRadius
                holder.binding.zoomageView.setImageDrawable(b)
            } else {
                val padding = holder.binding.root.resources.getDimensionPixelSize(R.dimen.landscape_gallery_image_padding)
                holder.binding.zoomageView.setPadding(padding, padding, padding, padding)
                holder.binding.zoomageView.setImageBitmap(resource)
            }
        }
    }
}
