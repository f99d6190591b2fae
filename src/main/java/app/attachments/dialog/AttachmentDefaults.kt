/*
 * Maps attachment models onto row icons, feeds attachment lists to an expandable list view, and
 * holds the file extensions treated as video or audio. bindIcon picks a bundled drawable by
 * AttachmentType and, for images, loads the attachment url through Glide. loadImage only forwards
 * to bindIcon. @JvmStatic and @JvmField let Java and binding expressions reach these members as
 * statics.
 */
package app.attachments.dialog

import android.widget.ImageView

import attachment.AttachmentType
import attachment.AttachmentUI
import com.branelor.attachments.expandable.list.ExpandableAttachmentList

import app.core.common.dpToPx
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import app.core.common.isDriveLink
import app.prefs.orFalse

import com.branelor.palmsc.R

object AttachmentDefaults {

    /** A forms attachment row's icon: as [bindIcon]. */
    @JvmStatic
    fun loadImage(view: ImageView, attachment: AttachmentUI?) = bindIcon(view, attachment)

    @JvmStatic
    fun bindIcon(view: ImageView, attachment: AttachmentUI?) {
        // A null attachment changes nothing, so whatever image the view already held stays on
        // screen.
        if (attachment == null) return
        with(attachment) {
            when (type) {
                AttachmentType.PDF -> view.setImageResource(R.drawable.ic_pdf)
                AttachmentType.WORD -> view.setImageResource(R.drawable.ic_doc)
                AttachmentType.PPT -> view.setImageResource(R.drawable.ic_ppt)
                AttachmentType.XLS -> view.setImageResource(R.drawable.ic_xls)
                AttachmentType.LINK -> {
                    if (url.isDriveLink().orFalse()) {
                        view.setImageResource(R.drawable.ic_google_drive_color)
                    } else {
                        view.setImageResource(R.drawable.ic_link_attachments)
                    }
                }
                AttachmentType.IMAGE -> {
                    // Glide loads the url asynchronously and shows ic_image until it arrives;
                    // CenterCrop runs before RoundedCorners, so the 4 dp corners (dpToPx converts
                    // them to pixels) are cut from the cropped bitmap.
                    Glide.with(view.context).load(url)
                        .transform(CenterCrop(), RoundedCorners(dpToPx(4)))
                        .placeholder(R.drawable.ic_image)
                        .into(view)
                }
                // A null type sets no image, while any type not listed above falls through to the
                // generic file icon.
                null -> Unit
                else -> view.setImageResource(R.drawable.ic_generic_file)
            }
        }
    }

    /** Shows the files in the expandable list; entries that are not attachments are left out. */
    @JvmStatic
    fun setAttachmentList(view: ExpandableAttachmentList, files: List<*>?) {
        // A null list is passed on as null; mixed input such as [attachment, "x", null] is reduced
        // to [attachment].
        view.submitList(files?.filterIsInstance<AttachmentUI>())
    }

    /**
     * Entries are lower-case and have no leading dot; as a List, a contains check scans every
     * entry.
     */
    @JvmField
    val videoExtensions = listOf(
        "mp4",
        "m4p",
        "m4v",
        "m4a",
        "m4b",
        "mov",
        "f4v",
        "3gp",
        "ogg",
        "wmv",
        "webm",
        "flv",
        "avi",
        "mkv",
        "yuv",
        "amv",
        "mpg",
        "mpeg",
        "m4v",
        "svi",
        "3g2",
        "mxf",
        "roq",
        "nsv"
    )
    /**
     * Same form as videoExtensions: lower-case, no dot, searched linearly.
     */
    @JvmField
    val audioExtensions = listOf(
        "aa",
        "aac",
        "aax",
        "aiff",
        "alac",
        "au",
        "ape",
        "awb",
        "dvf",
        "flac",
        "mmf",
        "mp3",
        "mpc",
        "nsf",
        "raw",
        "sln",
        "tta",
        "voc",
        "vox",
        "wav",
        "wma",
        "wv",
        "8svx"
    )
}
