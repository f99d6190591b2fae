/*
 * Builds a message composer view: a text field whose end icon sends the typed text and whose start
 * icon asks for audio recording, plus an add-attachment button and two lists for image and
 * document attachments. Callers push attachments in through setImages and setDocuments. Each of
 * these updates its list, shows or hides it, and then has the layout controller recompute the
 * layout. User actions and the pin, reply and long-press events coming back from the attachment
 * adapters go to one SenderBoxListener, set with setListener.
 */
package com.branelor.chat.ui.senderbox

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import attachment.AttachmentUI
import com.branelor.chat.ui.models.MessageUI
import com.branelor.palmsc.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import attachment.ui.AttachmentSpacingDecoration
import composer.AttachmentsLayoutController
import attachment.ui.DocumentAttachmentAdapter
import attachment.ui.ImageAttachmentAdapter
import attachment.ui.MessageActionListener
import composer.SenderBoxListener

class SenderCenterBox @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = defAttrs
) : ConstraintLayout(context, attrs, defStyleAttr), MessageActionListener {

    /**
     * Only setListener assigns this, since the setter is private; every call site uses ?., so
     * while it is null the forwarded events are dropped.
     */
    var listener: SenderBoxListener? = null
        private set
    private val imagesAdapter: ImageAttachmentAdapter
    private val documentsAdapter: DocumentAttachmentAdapter
    private val imagesRecycler: RecyclerView
    private val documentsRecycler: RecyclerView
    private val messageEditText: TextInputEditText
    private val attachmentHelper: AttachmentsLayoutController

    init {
        // Both adapters get this view as their MessageActionListener, so their callbacks reach the
        // overrides below; they are created before inflation and attached once the lists are
        // found.
        imagesAdapter = ImageAttachmentAdapter(this)
        documentsAdapter = DocumentAttachmentAdapter(this)
        val view = View.inflate(
            context,
            R.layout.sender_box_component, this
        )

        messageEditText =
            view.findViewById(R.id.messageEditText)

        val textField = view.findViewById<TextInputLayout>(R.id.textInputLayout)

        imagesRecycler = view.findViewById(R.id.rvImagesAttachments)
        documentsRecycler = view.findViewById(R.id.rvDocumentsAttachments)

        val addAttachmentButton = view.findViewById<ImageButton>(R.id.btnaddAttachment)
        imagesRecycler.addItemDecoration(AttachmentSpacingDecoration())
        imagesRecycler.adapter = imagesAdapter
        documentsRecycler.adapter = documentsAdapter
        addAttachmentButton.setOnClickListener {
            listener?.onAddAttachmentClick()
        }
        // The send icon hands the text over and empties the box; the microphone icon records an
        // audio message.
        textField.endIconMode = TextInputLayout.END_ICON_CUSTOM
        textField.setEndIconDrawable(R.drawable.ic_send)
        textField.setEndIconContentDescription(R.string.send)
        textField.setEndIconOnClickListener {
            // The text is read before the field is cleared, so typing "hi" and tapping send passes
            // "hi" and leaves the box empty; a null Editable becomes "" and is still sent.
            listener?.onSendMessage(messageEditText.text?.toString().orEmpty())
            messageEditText.setText("")
        }
        textField.setStartIconDrawable(R.drawable.ic_mic)
        textField.setStartIconOnClickListener {
            listener?.onRecordAudioClick()
        }
        // Built last because it needs the inflated field and both lists; its change handler points
        // back at onAttachmentsChanged, which reads this property, so invoking the handler before
        // this assignment finishes would hit an uninitialized field.
        attachmentHelper = AttachmentsLayoutController(
            attachInputLayout = textField,
            documentAttachmentContainer = documentsRecycler,
            imageAttachmentContainer = imagesRecycler,
            attachmentsChangesHandler = ::onAttachmentsChanged
        )

    }

    private fun onAttachmentsChanged() {
        attachmentHelper.updateLayout()
    }


    override fun onMessageUpdated(message: MessageUI, attachment: AttachmentUI, isPinMessage: Boolean) {

    }

    override fun onMessagePinned(attachment: AttachmentUI) {
        listener?.onMessagePinned(attachment)
    }

    override fun onMessageReplied(attachment: AttachmentUI) {
        listener?.onMessageReplied(attachment)
    }

    override fun onMessageDeleted(attachment: AttachmentUI) {

    }

    override fun onMessageLongPressed(attachment: AttachmentUI) {
        listener?.onMessageLongPressed(attachment)
    }

    fun setImages(images: List<AttachmentUI>) {
        imagesAdapter.submitList(images)
        // An empty list sets its row to GONE so it takes no space, and the layout update below
        // then arranges the composer around it.
        imagesRecycler.visibility = if (images.isNotEmpty()) View.VISIBLE else View.GONE
        imagesRecycler.scrollToPosition(imagesAdapter.itemCount - 1)
        onAttachmentsChanged()
    }

    fun setDocuments(documents: List<AttachmentUI>) {
        documentsAdapter.submitList(documents)
        documentsRecycler.visibility = if (documents.isNotEmpty()) View.VISIBLE else View.GONE
        documentsRecycler.scrollToPosition(documentsAdapter.itemCount - 1)
        onAttachmentsChanged()
    }

    fun setListener(l: SenderBoxListener) {
        this.listener = l
    }

    companion object {
        /**
         * Zero as the default style attribute means no theme attribute supplies default styling.
         */
        private const val defAttrs = 0
    }

}
