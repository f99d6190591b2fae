/*
 * Shows a report form for one chat message: the user picks a reason, may type a body and attach an
 * image, then submits a FlagMessageForm. The form carries the message and thread ids from the
 * navigation argument. reportDraft is filled from the UI, and the fragment's own
 * MessagesThreadViewModel sends it. That view model's errorLive, isTyping and isReasonSelected
 * drive the submit button, both directly and through ReportMessageObserver. A character counter is
 * refreshed on each change and also passes the length to the view model after a 50 ms delay.
 */
package com.branelor.chat.ui

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.binding.ReportMessageBinding
import app.chat.model.FlagMessageForm
import app.chat.actions.ReportMessageArgs
import app.chat.actions.ReportMessageObserver
import app.chat.actions.ReportReason
import app.chat.actions.ThreadRefreshTimerTask
import com.branelor.palmsc.R
import app.core.common.NavigationViewModel
import java.util.Timer

class ReportMessageFragment : Hilt_ReportMessageFragment<ReportMessageBinding>() {

    private val args by navArgs<ReportMessageArgs>()

    private val messagesViewModel: MessagesThreadViewModel by viewModels(
        // The report's own view model (its parent, the navigation host, has no factory for it): each
        // report starts without the outcome of the one before.
        ownerProducer = { this }
    )

    /**
     * Lives as long as the fragment instance; reason, body, ids and attachments collect in it
     * until it is sent.
     */
    private val reportDraft = FlagMessageForm()

    override fun onResume() {
        super.onResume()
        // Forces a new layout pass each time the fragment returns to the foreground.
        binding.root.requestLayout()
    }

    override fun getLayoutId(): Int = R.layout.fragment_report_message
    /**
     * The base class gets this fragment's own view model as its navigation view model.
     */
    override fun getBaseViewModel(): NavigationViewModel = messagesViewModel

    override fun setupViews() {
        binding.apply {
            val spannableText = SpannableString(getString(R.string.report_reason))
            val redAsteriskColor = Color.RED
            // Colors the single character at index 18 of the label red; the string must be at
            // least 19 characters long, or setSpan throws.
            spannableText.setSpan(
                ForegroundColorSpan(redAsteriskColor),
                18,
                19,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.reasonLabel.text = spannableText
            // Each checked id is mapped to a ReportReason before the draft is updated.
            binding.eventTypeGroup.setOnCheckedChangeListener { _, checkedId ->
                onReasonSelected(ReportReason.getById(checkedId))
            }
            binding.messageInput.addTextChangedListener(afterTextChanged = {
                updateCharCounter(it?.length ?: 0)
            })
            // The body is read from the input only at submit time; counter updates do not store it
            // in the draft.
            submitButton.setOnClickListener {
                reportDraft.body = messageInput.text.toString()
                messagesViewModel.sendReport(reportDraft)
            }
            // Only the first pending attachment is added per emission; an empty list changes
            // nothing.
            messagesViewModel.pendingAttachmentsLive.observe(viewLifecycleOwner) {
                val imageUri = it.firstOrNull() ?: return@observe
                reportDraft.addAttachmentByUri(imageUri)
                updateCharCounter(reportDraft.body.length)
                submitButton.isEnabled = true
            }
            // Any isTyping value, true or false, disables submit.
            messagesViewModel.isTyping.observe(viewLifecycleOwner) {
                submitButton.isEnabled = false
            }
            messagesViewModel.errorLive.observe(viewLifecycleOwner) {
                submitButton.isEnabled = true
            }
            toolbar.setNavigationOnClickListener {
                findNavController().popBackStack()
            }
        }
        // Ids come from the navigation argument's message, so the draft targets that message and
        // its thread.
        reportDraft.id = args.item.id
        reportDraft.threadId = args.item.chatThreadId
        // The report's outcome (back to the thread, or an error), the submit label while sending
        // and the submit button enabled once a reason is picked.
        messagesViewModel.errorLive.observe(viewLifecycleOwner) { ReportMessageObserver(this, 1)(it) }
        messagesViewModel.isTyping.observe(viewLifecycleOwner) { ReportMessageObserver(this, 0)(it) }
        messagesViewModel.isReasonSelected.observe(viewLifecycleOwner) { ReportMessageObserver(this, 2)(it) }
    }

    /**
     * Stores the reason's string form, marks a reason as chosen and refreshes the counter from the
     * current input.
     */
    fun onReasonSelected(reason: ReportReason) {
        reportDraft.reasonType = reason.toString()
        messagesViewModel.isReasonSelected.value = true
        binding.messageInput.text?.let { updateCharCounter(it.length) }
    }


    /**
     * Writes the length and 5000 into the char_counter format, for example 120 and 5000. It then
     * schedules ThreadRefreshTimerTask with the same length 50 ms later, on a new Timer created
     * for each call.
     */
    fun updateCharCounter(len: Int) {
        binding.characterCountView.text =
            String.format(
                getString(R.string.char_counter),
                len,
                submitMessageCharMaxLen
            )
        // Notify the view model after a short delay
        Timer().schedule(ThreadRefreshTimerTask(messagesViewModel, len), 50L)
    }


    companion object {
        const val INITIAL_STATE = 0
        /**
         * Only shown in the counter text; nothing here stops input beyond it.
         */
        private const val submitMessageCharMaxLen = 5_000
    }
}
