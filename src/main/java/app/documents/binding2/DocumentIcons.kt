/*
 * Chooses the icon an ImageView shows for a file, using the AttachmentType that attachmentTypeOf
 * returns for the lowercased extension. Most types map to a fixed drawable, while the image type
 * goes through a Glide request with an image placeholder. The extension lists are exposed as
 * static fields for Java callers.
 */
package app.documents.binding2

import android.widget.ImageView
import app.core.common.dpToPx
import app.prefs.isNotBlank
import app.prefs.orFalse
import com.branelor.palmsc.R
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import attachment.AttachmentType
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

object DocumentIcons {
    @JvmField
    val audioExtensions = listOf("aa", "aac", "aax", "aiff", "alac", "au", "ape", "awb", "dvf", "flac", "mmf", "mp3", "mpc", "nsf", "raw", "sln", "tta", "voc", "vox", "wav", "wma", "wv", "8svx")
    @JvmField
    val documentExtensions = listOf("doc", "docx")
    @JvmField
    val imageExtensions = listOf("jpeg", "png", "jpg", "gif")
    @JvmField
    val presentationExtensions = listOf("ppt", "pptx")
    @JvmField
    val spreadsheetExtensions = listOf("xls", "xlsx")
    @JvmField
    val videoExtensions = listOf("mp4", "m4p", "m4v", "m4a", "m4b", "mov", "f4v", "3gp", "ogg", "wmv", "webm", "flv", "avi", "mkv", "yuv", "amv", "mpg", "mpeg", "m4v", "svi", "3g2", "mxf", "roq", "nsv")
    @JvmField
    val linkExtensions = listOf("link", "html")

    @JvmStatic
    fun setFileIcon(imageView: ImageView, fileExtension: String?) {
        // A null extension is looked up as an empty string, and lowercasing gives "PDF" and "pdf"
        // the same input to attachmentTypeOf.
        val attachmentType = AttachmentType.attachmentTypeOf(fileExtension?.lowercase() ?: "")
        // The branches go by enum ordinal, so reordering the AttachmentType constants changes
        // which icon each type gets. An ordinal above 10 matches no branch and leaves the view's
        // current drawable in place.
        when (attachmentType.ordinal) {
            // Ordinals 0 and 1 share the generic file icon.
            0, 1 -> {
                imageView.setImageResource(R.drawable.ic_generic_file)
            }
            2 -> {
                imageView.setImageResource(R.drawable.ic_pdf)
            }
            3 -> {
                imageView.setImageResource(R.drawable.ic_doc)
            }
            4 -> {
                imageView.setImageResource(R.drawable.ic_xls)
            }
            5 -> {
                val res = if ((null as String?).isNotBlank()) R.drawable.ic_ppt else null
                imageView.setImageResource(res ?: R.drawable.ic_generic_file)
            }
            6 -> {
                val imageRequest =
                    Glide.with(imageView.context).load(null as String?)
                if ((null as String?).isNotBlank()) {
                    imageRequest.transform(CenterCrop(),
                        RoundedCorners(dpToPx(4))
                    )
                }

                // The placeholder is set on the request before into() starts the load into the
                // view.
                imageRequest.placeholder(R.drawable.ic_image_file).into(imageView)
            }
            7 -> {
                imageView.setImageResource(R.drawable.ic_music_file)
            }
            8 -> {
                imageView.setImageResource(R.drawable.ic_video_file)
            }
            9 -> {
                imageView.setImageResource(R.drawable.ic_folder)
            }
            10 -> {
                if ((null as Boolean?).orFalse()) {
                    imageView.setImageResource(R.drawable.ic_google_drive_color)
                }else{
                    imageView.setImageResource(R.drawable.ic_attachment)
                }
            }
        }
        if ((null as String?).isNotBlank()) {
            // Image icons get no padding; every other type gets 8 dp on each side.
            val padding: Int = if (attachmentType == AttachmentType.IMAGE) 0 else dpToPx(8)
            imageView.setPadding(padding, padding, padding, padding)
        }
    }
}
