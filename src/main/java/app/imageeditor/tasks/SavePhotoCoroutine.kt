/*
 * Compresses the crop result's bitmap to JPEG at quality 85 and writes it to a new file named by
 * the current time. It stores that file in activity.photoFile, then hands its URI and file to the
 * view model on the main thread. Compression and file writing run on whichever thread calls save.
 * Only the view model update is launched in the given scope.
 */
package app.imageeditor.tasks

import android.graphics.Bitmap
import android.net.Uri
import com.branelor.imageeditor.ImageEditorActivity
import com.theartofdev.edmodo.cropper.CropImageView
import java.io.ByteArrayOutputStream
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SavePhotoCoroutine(
    private val activity: ImageEditorActivity,
    private val resource: CropImageView.CropResult
) {
    // Writes the edited bitmap to a new JPEG file and hands it to the view model on the main thread
    fun save(scope: CoroutineScope) {
        // Uses the current time in milliseconds so that each save gets its own file name.
        val fileName = "photo" + System.currentTimeMillis() + ".jpg"
        // photoFile is assigned here and read again for the stream and the view model call, so it
        // must stay unchanged until the launch below runs.
        activity.photoFile = activity.createPhotoFile(fileName)
        val bos = ByteArrayOutputStream()
        resource.bitmap.compress(Bitmap.CompressFormat.JPEG, 85, bos)
        val bitmapData = bos.toByteArray()
        val fos = FileOutputStream(activity.photoFile)
        // The whole JPEG is held in memory first, then written in a single call.
        fos.write(bitmapData)
        fos.flush()
        fos.close()
        // If the scope is cancelled before this runs, the view model never receives the edited
        // image.
        scope.launch(Dispatchers.Main) {
            activity.viewModel.updateEditedImage(Uri.fromFile(activity.photoFile), activity.photoFile)
        }
    }
}
