package app.imageeditor.tasks

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.lifecycle.lifecycleScope
import cg.f_2
import com.branelor.imageeditor.ImageEditorActivity
import com.branelor.palmsc.R
import com.theartofdev.edmodo.cropper.CropImageView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.core.common.showSnackbar

class CropBitmapTarget(
    private val activity: ImageEditorActivity,
    private val imageEdit: AttachmentItem,
    view: CropImageView
) : f_2<CropImageView, Bitmap>(view) {
    override fun i(resource: Bitmap) {
        // The old image is cleared first so the new bitmap replaces it rather than showing over
        // stale state.
        activity.binding.cropImageView.clearImage()
        activity.binding.cropImageView.setImageBitmap(resource)
    }

    override fun l() {
    }

    // On a failed load, report the error and drop the image from the list
    override fun c(errorDrawable: Drawable?) {
        // The work runs on the main thread because it touches views, and it is tied to the
        // activity's lifecycle.
        activity.lifecycleScope.launch(Dispatchers.Main) {
            activity.binding.root.showSnackbar(R.string.loading_image_error, true)
            activity.viewModel.removeItem(imageEdit.position)
        }
    }
}
