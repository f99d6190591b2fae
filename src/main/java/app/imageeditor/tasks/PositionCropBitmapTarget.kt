/*
 * Glide target not bound to a view that loads a bitmap into the activity's crop view. If loading
 * fails, it shows an error snackbar and removes the item's position from the view model's list.
 */
package app.imageeditor.tasks

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.branelor.imageeditor.ImageEditorActivity
import com.branelor.palmsc.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.core.common.showSnackbarRes

class PositionCropBitmapTarget(
    private val activity: ImageEditorActivity,
    private val imageEdit: AttachmentItem?
) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // Clearing first removes any earlier image before the new bitmap is set.
        activity.binding.cropImageView.clearImage()
        activity.binding.cropImageView.setImageBitmap(resource)
    }

    /**
     * Left empty, so the crop view is not reset when the load is cleared.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
    }

    // On a failed load, report the error and drop the image from the list
    override fun onLoadFailed(errorDrawable: Drawable?) {
        activity.lifecycleScope.launch(Dispatchers.Main) {
            activity.binding.root.showSnackbarRes(R.string.loading_image_error, true)
            // A null item falls back to removing position 0.
            activity.viewModel.removeItem(imageEdit?.position ?: 0)
        }
    }
}
