/*
 * Click handler for the submit assignment screen: kinds 0 and 1 both reset the fragment's
 * attachments, and any other kind opens the attachments dialog. For the dialog, the view model's
 * current attachments are split by category into file Attachment objects and LinkData links. These
 * are passed with SubmitAssignmentLambda callbacks.
 */
package app.submit.assignment

import android.view.View
import androidx.fragment.app.FragmentManager
import app.attachments.dialog.LinkData
import app.attachments.AttachmentDialogs
import attachment.AttachmentUI
import attachment.FileType
import com.branelor.attachments.provider.domain.Attachment
import com.branelor.submit.assignment.SubmitAssignmentFragment
import com.branelor.submit.assignment.SubmitAssignmentViewModel

class SubmitAssignmentClickListener(
    private val fragment: SubmitAssignmentFragment,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                fragment.resetAttachments()
            }

            1-> {
                fragment.resetAttachments()
            }

            else -> {
                // Opens the attachments sheet with the current files and links
                val manager: FragmentManager = fragment.parentFragmentManager
                val model: SubmitAssignmentViewModel = fragment.viewModel
                // A null live value counts as an empty list, so the dialog then opens with no
                // files or links.
                val filesA: List<AttachmentUI> =
                    model.attachmentsLive.value
                        .orEmpty()
                        .filter {
                            it.category == FileType.FILE
                        }
                // Both thumbnailURL and url take the item's URL, and the flagged value becomes
                // requiresAuthentication.
                val files: List<Attachment> = filesA.map {
                    Attachment(
                        id = it.id,
                        thumbnailURL = it.url,
                        url = it.url,
                        name = it.fileName,
                        type = it.mimeType,
                        requiresAuthentication = it.flagged
                    )
                }
                // Items of any category other than FILE or LINK end up in neither list.
                val linksA: List<AttachmentUI> =
                    model.attachmentsLive.value
                        .orEmpty()
                        .filter {
                            it.category == FileType.LINK
                        }

                val links: List<LinkData> = linksA.map {
                    LinkData(it.url)
                }
                // The lists are copied into ArrayList for the dialog. The first callback uses kind
                // 0, and the last two both use kind 1.
                AttachmentDialogs.showAttachmentsDialog(
                    manager,
                    ArrayList(files),
                    ArrayList(links),
                    "assignments",
                    SubmitAssignmentLambda(fragment,
                        0),
                    SubmitAssignmentLambda(fragment, 1)
                    // the sheet's links
                    , SubmitAssignmentLambda(fragment, 1)
                )
            }
        }
    }
}
