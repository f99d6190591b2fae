/*
 * Shows a bottom sheet of options for one message, choosing which buttons and texts appear from
 * read-only mode, the report permission and the message's flag state. The caller sets the public
 * fields before the view is created, because onViewCreated reads them once to set visibility.
 * Every click listener it sets passes the current message to the same optional callback, so that
 * callback must tell the actions apart itself.
 */
package com.branelor.chat.ui.attachments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.AttachmentOptionsBottomSheetDialogBinding
import com.branelor.chat.ui.models.MessageUI
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class AttachmentOptionsBottomSheetDialog : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: AttachmentOptionsBottomSheetDialogBinding

    /**
     * Passed to isFlaggedByMe to decide whether the current user owns the flag on the message.
     */
    var currentUserId: String = ""

    /**
     * Optional click callback; while it is null, every click does nothing because each listener
     * uses a safe call.
     */
    var viewModel : Function1<MessageUI, Unit>? = null

    var canReport: Boolean = false

    /**
     * Checked before canReport, so read-only mode hides the report buttons even when reporting is
     * allowed.
     */
    var isReadOnly: Boolean = false

    /**
     * Listeners read this field when clicked, not when set, so reassigning it later changes what
     * the callback receives.
     */
    var message: MessageUI = MessageUI()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AttachmentOptionsBottomSheetDialogBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Read-only path: only the detail text stays visible and clickable, and the early return
        // skips every other listener.
        if (isReadOnly) {
            binding.detailText.visibility = View.VISIBLE
            binding.btnRemoveFlag.visibility = View.GONE
            binding.btnReportAttachmentDisabled.visibility = View.GONE
            binding.btnReportAttachment.visibility = View.GONE
            binding.dateText.visibility = View.GONE
            binding.authorText.visibility = View.GONE

            with(binding) {
                detailText.setOnClickListener { viewModel?.invoke(this@AttachmentOptionsBottomSheetDialog.message) }
            }
            return
        }

        with(binding) {

            detailText.visibility = View.GONE

            if (canReport) {

                // For example, an unflagged message whose flag details are unresolved shows the
                // active report button.
                btnReportAttachment.visibility =
                    if (!message.isFlagged && message.flagDetails.isUnresolved)
                        View.VISIBLE else View.GONE

                // Shown when someone else flagged the message, or when the flag details are
                // resolved, whoever flagged it.
                btnReportAttachmentDisabled.visibility =
                    if ((message.isFlagged && !message.flagDetails.isFlaggedByMe(currentUserId))
                        || message.flagDetails.isResolved
                    )
                        View.VISIBLE else View.GONE

                // Only the user who flagged the message can remove the flag, and only while it is
                // unresolved.
                btnRemoveFlag.visibility = if (
                    message.isFlagged
                    && message.flagDetails.isFlaggedByMe(currentUserId)
                    && message.flagDetails.isUnresolved
                )
                    View.VISIBLE else View.GONE

                btnReportAttachment.setOnClickListener { viewModel?.invoke(this@AttachmentOptionsBottomSheetDialog.message) }
                btnReportAttachmentDisabled.setOnClickListener { viewModel?.invoke(this@AttachmentOptionsBottomSheetDialog.message) }
                btnRemoveFlag.setOnClickListener { viewModel?.invoke(this@AttachmentOptionsBottomSheetDialog.message) }

            } else {
                // Without report rights all three buttons are hidden and get no listeners.
                btnReportAttachment.visibility = View.GONE
                btnReportAttachmentDisabled.visibility = View.GONE
                btnRemoveFlag.visibility = View.GONE
            }

            // Date and author texts are clickable whether or not reporting is allowed.
            dateText.setOnClickListener { viewModel?.invoke(this@AttachmentOptionsBottomSheetDialog.message) }
            authorText.setOnClickListener { viewModel?.invoke(this@AttachmentOptionsBottomSheetDialog.message) }
        }
    }
}
