/*
 * Glide view target that puts each loaded bitmap into the activity's crop view. If loading fails,
 * it shows an error snackbar and removes this item's position from the view model's list.
 */
package app.imageeditor.tasks

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.branelor.imageeditor.ImageEditorActivity
import com.branelor.palmsc.R
import com.theartofdev.edmodo.cropper.CropImageView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.core.common.showSnackbarRes

class CropBitmapTarget(
    private val activity: ImageEditorActivity,
    private val imageEdit: AttachmentItem,
    view: CropImageView
) : CustomViewTarget<CropImageView, Bitmap>(view) {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // Clearing first removes whatever image the crop view showed before the new bitmap is set.
        activity.binding.cropImageView.clearImage()
        activity.binding.cropImageView.setImageBitmap(resource)
    }

    /**
     * Left empty, so nothing in the crop view is reset when Glide clears this target.
     */
    override fun onResourceCleared(placeholder: Drawable?) {
    }

    // On a failed load, report the error and drop the image from the list
    override fun onLoadFailed(errorDrawable: Drawable?) {
        // Runs on the main dispatcher inside the activity's lifecycle scope, so the snackbar and
        // list update are cancelled once the activity is destroyed.
        activity.lifecycleScope.launch(Dispatchers.Main) {
            activity.binding.root.showSnackbarRes(R.string.loading_image_error, true)
            activity.viewModel.removeItem(imageEdit.position)
        }
    }
}
