/*
 * Bottom sheet listing actions for one chat message, passing the chosen MessageOptions value to a
 * callback set by the caller. The companion's show fills the public fields (message, current user
 * and flags) before the fragment is shown. onViewCreated then reads those fields to choose which
 * controls are visible. In the isTranslating mode only a details entry appears; otherwise there is
 * a translate toggle plus report controls picked from the message's flag state. The binding lives
 * from onCreateView until onDestroyView, which clears it.
 */
package com.branelor.chat.ui

import android.os.Bundle

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager

import com.branelor.chat.ui.models.MessageUI
import com.branelor.palmsc.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import androidx.databinding.DataBindingUtil
import app.ui.binding.ReportMessageBinding2

class MessageOptionsBottomSheetDialog : BottomSheetDialogFragment() {


    /**
     * Receives each tapped option; the sheet does not dismiss itself after a tap.
     */
    var optionsCallback: ((MessageOptions) -> Unit)?  = null
    private var binding: ReportMessageBinding2? = null
    var isTranslated = false
    var canReportMessage = false
    var currentUserId = ""
    var message = MessageUI()
    /**
     * Set from isOwnMessage in show; when true, only the details entry is shown.
     */
    var isTranslating = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.message_options_bottom_sheet_dialog, container, false)
        binding!!.reportButton.visibility = if (canReportMessage) View.VISIBLE else View.VISIBLE
        return binding!!.root
    }

    override fun onDestroyView() {
        // Cleared so the destroyed view tree is not kept while the fragment lives on; the !! reads
        // below rely on running only between onCreateView and this point.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (isTranslating) {
            binding!!.detailsText.visibility = View.VISIBLE
            binding!!.translateButton.visibility = View.GONE
            binding!!.reportButton.visibility = View.GONE
            binding!!.reportDisabledButton.visibility = View.GONE
            binding!!.titleText.visibility = View.GONE
            binding!!.detailsText.setOnClickListener {
                optionsCallback?.let { it(MessageOptions.Details(message)) }
            }

        } else {
            binding!!.detailsText.visibility = View.GONE
            binding!!.translateButton
                .apply {
                    // The label switches between showing the original and translating, depending
                    // on isTranslated; a tap sends Translate in both cases.
                    text = if (isTranslated) getString(R.string.show_original_language) else getString(
                        R.string.translate_with_google
                    )
                }
                .setOnClickListener {
                    optionsCallback?.let { it(MessageOptions.Translate(message)) }
                }
            if (canReportMessage) {
                binding!!.reportButton.apply {
                    // Report is offered only for an unflagged message whose flag is unresolved.
                    visibility = if (!message.isFlagged && message.flagDetails.isUnresolved) View.VISIBLE else View.GONE
                }
                binding!!.reportDisabledButton.apply {
                    // The disabled report control shows when another user flagged the message or
                    // the flag is resolved. For example, a message flagged by someone else and
                    // still unresolved shows the disabled control and hides report.
                    visibility = if (
                        (message.isFlagged && !message.flagDetails.isFlaggedByMe(currentUserId)) || message.flagDetails.isResolved
                    ) View.VISIBLE else View.GONE
                }
                binding!!.titleText.apply {
                    // A flag the current user raised that is still unresolved shows the title
                    // entry, and tapping it sends UnFlagMessage.
                    visibility = if (
                        message.isFlagged && message.flagDetails.isFlaggedByMe(currentUserId) && message.flagDetails.isUnresolved
                    )
                        View.VISIBLE
                    else
                        View.GONE
                }
                binding!!.reportButton.setOnClickListener {
                    optionsCallback?.let { it(MessageOptions.FlagMessage(message)) }
                }
                binding!!.reportDisabledButton.setOnClickListener {
                    // Tapping the disabled control sends None and leaves the response to the
                    // caller.
                    optionsCallback?.let { it(MessageOptions.None) }
                }
                binding!!.titleText.setOnClickListener {
                    optionsCallback?.let { it(MessageOptions.UnFlagMessage(message)) }
                }
            } else {
                // Without report permission, all three report controls are hidden.
                binding!!.reportButton.visibility = View.GONE
                binding!!.reportDisabledButton.visibility = View.GONE
                binding!!.titleText.visibility = View.GONE
            }
        }
    }

    companion object {
        const val DEFAULT_STATE = 0

        /**
         * Shows the options of a message; the user's own messages offer their details instead of
         * translating and reporting.
         */
        fun show(
            fragmentManager: FragmentManager,
            isTranslated: Boolean,
            canReportMessage: Boolean,
            currentUserId: String,
            message: MessageUI,
            isOwnMessage: Boolean,
            optionsCallback: (MessageOptions) -> Unit
        ) {
            // Fields are set before show so they are in place when onCreateView and onViewCreated
            // read them. They are plain fields, not fragment arguments, so a fragment recreated by
            // the framework starts from the defaults.
            MessageOptionsBottomSheetDialog().also {
                it.isTranslated = isTranslated
                it.canReportMessage = canReportMessage
                it.currentUserId = currentUserId
                it.message = message
                it.isTranslating = isOwnMessage
                it.optionsCallback = optionsCallback
            }.show(fragmentManager, MessageOptionsBottomSheetDialog::class.java.simpleName)
        }
    }
}
