package app.submit.assignment

import android.os.Bundle
import androidx.navigation.NavController
import attachment.AttachmentUI
import com.branelor.palmsc.R

/** Opens the attachment viewer on [attachments], showing the one at [position] first. */
fun NavController.navigateWithSelection(attachments: List<AttachmentUI>, position: Int) {
    navigate(R.id.attachment_graph, Bundle().apply {
        putParcelableArray("attachments", attachments.toTypedArray())
        putInt("position", position)
    })
}
